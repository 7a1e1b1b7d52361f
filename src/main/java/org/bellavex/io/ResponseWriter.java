/*
 * Writes a ResourceDetail as the whole response body, setting its length and content type first,
 * then closes the stream.
 */
package org.bellavex.io;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;

import org.bellavex.document.model.ResourceDetail;

public class ResponseWriter {

    private static final Logger logger = Logger.getLogger(ResponseWriter.class.toString());
    private ServletResponse response;

    public ResponseWriter(ServletResponse response) {
        this.response = response;
    }

    public void write(ResourceDetail resourceDetail) {
        // Any exception, including a NullPointerException for a null resourceDetail, is logged and
        // swallowed, so callers cannot tell that a write failed.
        try {
            ServletOutputStream outputStream = response.getOutputStream();
            response.setContentLength(resourceDetail.getLength());
            response.setContentType(resourceDetail.getContentType());
            outputStream.write(resourceDetail.getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
        }
    }
}
