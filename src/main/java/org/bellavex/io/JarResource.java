package org.bellavex.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bellavex.document.model.ResourceDetail;

public class JarResource {
    private static final Logger logger = Logger.getLogger(JarResource.class.toString());
    private String path;

    public JarResource(String path) {
        this.path = path;
    }

    public ResourceDetail getResourceDetail() {
        try {
            // The path is resolved relative to this class unless it starts with '/', as the built
            // /META-INF paths do.
            InputStream inputStream = getClass().getResourceAsStream(path);
            // Resource not on the classpath: return null, which StaticResourceRequestProcessor
            // treats as nothing to send.
            if(inputStream == null) {
                return null;
            }
            // Read to the end of the stream, since available() may give only part of a
            // compressed jar entry.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int bytesRead = 0;
            while ((bytesRead = inputStream.read(buffer)) >= 0) {
                data.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            return new ResourceDetail(data.toByteArray(),
                    new ContentTypeResolver(path).getType());
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            return null;
        }
    }
}
