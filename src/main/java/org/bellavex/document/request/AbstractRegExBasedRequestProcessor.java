package org.bellavex.document.request;

import javax.servlet.http.HttpServletRequest;

public abstract class AbstractRegExBasedRequestProcessor implements RequestProcessor {

    /**
     * String.matches needs the whole URI, context path included, to match the pattern, not only
     * part of it.
     */
    public final boolean canProcess(HttpServletRequest request) {
        return request.getRequestURI().matches(getRegEx());
    }

    /**
     * it will give the pattern of the request URIs to process
     * @return regular expression matched against the request URI
     */
    protected abstract String getRegEx();
}
