package org.bellavex.document.filter;

import javax.servlet.Filter;

/**
 * A base for the library's filters: subclasses give init and doFilter, and hold nothing to
 * release.
 */
public abstract class AbstractFilter implements Filter {

	@Override
	public void destroy() {
	}

}
