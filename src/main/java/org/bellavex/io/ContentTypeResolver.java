/*
 * Picks a content type from the ending of a resource path, comparing plain suffixes with no
 * leading dot.
 */
package org.bellavex.io;

import org.bellavex.utils.Constants.Resource;

public class ContentTypeResolver {

    private String resourcePath;

    public ContentTypeResolver(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getType() {
        // For example, "/img/logo.png" gives image/png and "/js/app.js" gives text/plain; a path
        // ending in "jpg" falls through to the last branch.
        if(resourcePath.endsWith(Resource.JPEG_FORMAT)) {
            return Resource.JPEG_CONTENT_TYPE;
        }
        else if(resourcePath.endsWith(Resource.PNG_FORMAT)) {
            return Resource.PNG_CONTENT_TYPE;
        }
        else if(resourcePath.endsWith(Resource.JAVASCRIPT_FORMAT)
                || resourcePath.endsWith(Resource.CSS_FORMAT)) {
            return Resource.TEXT_CONTENT_TYPE;
        }
        else { //catch all for the resources other than those listed above
            return Resource.TEXT_CONTENT_TYPE;
        }
    }
}
