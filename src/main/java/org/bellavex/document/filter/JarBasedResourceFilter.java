/*
 * Servlet filter that hands every intercepted request to a RequestProcessorDeligate created in
 * init. It never calls the filter chain, so handling ends here.
 */
package org.bellavex.document.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bellavex.document.request.RequestProcessorDeligate;

public class JarBasedResourceFilter extends AbstractFilter {

	private RequestProcessorDeligate requestProcessor;

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		// The container calls init before any doFilter, so the processor exists when requests
		// arrive.
		requestProcessor = new RequestProcessorDeligate();
		
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain)
			throws IOException, ServletException {
		// The casts assume HTTP traffic; a non-HTTP request or response would throw
		// ClassCastException.
		requestProcessor.process((HttpServletRequest) request, (HttpServletResponse) response);
		
	}

}
