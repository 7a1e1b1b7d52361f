/*
 * Maps a request URI to a classpath path under /META-INF.
 */
package org.bellavex.io;

import javax.servlet.http.HttpServletRequest;

public class JarResourcePathBuilder {

    private HttpServletRequest request;

    public JarResourcePathBuilder(HttpServletRequest request) {
        this.request = request;
    }

    public String buildPath() {
        // For context "/app" and URI "/app/v/static/js/a.js": "v/static/js/a.js", then
        // "static/js/a.js", then "/js/a.js", giving "/META-INF/js/a.js"; with too few slashes,
        // substring(-1) throws.
        String requestPathWithFilterMapping = request.getRequestURI().substring(
                request.getContextPath().length() + 1);
        String resourcePath = requestPathWithFilterMapping.substring(
                requestPathWithFilterMapping.indexOf("/") + 1);
        String actualRequestPath =  resourcePath.substring(resourcePath.indexOf("/"));
        return "/META-INF" + actualRequestPath;
    }
}
