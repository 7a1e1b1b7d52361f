/*
 * Serves files packed under /META-INF on the classpath for URIs matching the static pattern. The
 * URI becomes a resource path, and the resource is loaded with its content type and written out.
 */
package org.bellavex.document.request;

import static org.bellavex.utils.Constants.Resource.STATIC_RESOURCE_PATTERN;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bellavex.document.model.ResourceDetail;
import org.bellavex.io.JarResource;
import org.bellavex.io.JarResourcePathBuilder;
import org.bellavex.io.ResponseWriter;

public class StaticResourceRequestProcessor extends AbstractRegExBasedRequestProcessor {

    public void process(HttpServletRequest request, HttpServletResponse response) {
        ResourceDetail resourceData =
                new JarResource(new JarResourcePathBuilder(request).buildPath()).getResourceDetail();
        // Null means the resource is absent or could not be read; the response is then left
        // untouched.
        if(resourceData == null) {
            return;
        }
        new ResponseWriter(response).write(resourceData);
    }

    @Override
    protected String getRegEx() {
        return STATIC_RESOURCE_PATTERN;
    }
}
