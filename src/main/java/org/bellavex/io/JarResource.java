package org.bellavex.io;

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
            // The size comes from available(), so the copy stops there even if the stream holds
            // more.
            int size = inputStream.available();
            byte[] data = new byte[size];
            int bytesRead = 0;
            int offset = 0;
            while (offset < data.length
                    && (bytesRead = inputStream.read(data, offset, data.length - offset)) >= 0) {
                offset += bytesRead;
            }
            inputStream.close();
            return new ResourceDetail(data,
                    new ContentTypeResolver(path).getType())
                    ;
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            return null;
        }
    }
}
