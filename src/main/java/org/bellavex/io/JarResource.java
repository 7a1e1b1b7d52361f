package org.bellavex.io;

import java.io.InputStream;

import org.bellavex.document.model.ResourceDetail;

public class JarResource {
    private String path;

    public JarResource(String path) {
        this.path = path;
    }

    public ResourceDetail getResourceDetail() {
        // The path is resolved relative to this class unless it starts with '/', as the built
        // /META-INF paths do.
        InputStream inputStream = getClass().getResourceAsStream(path);
        // Resource not on the classpath: return null, which StaticResourceRequestProcessor
        // treats as nothing to send.
        if(inputStream == null) {
            return null;
        }
        // The converter reads to the end of the stream, since available() may give only part of
        // a compressed jar entry. It logs a read failure and gives null, which is passed on.
        byte[] data = new InputStreamToByteArrayConverter(inputStream).convert();
        if(data == null) {
            return null;
        }
        return new ResourceDetail(data,
                new ContentTypeResolver(path).getType());
    }
}
