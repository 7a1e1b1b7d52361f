package org.bellavex.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InputStreamToByteArrayConverter {

    private static final Logger logger = Logger.getLogger(InputStreamToByteArrayConverter.class.toString());
    private InputStream inputStream;

    public InputStreamToByteArrayConverter(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public byte[] convert() {
        try {
            // Reads to the end of the stream, whatever available() says, since a request body
            // arrives in parts and a compressed jar entry may report less than it holds.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int numRead = 0;
            while ((numRead = inputStream.read(buffer)) >= 0) {
                bytes.write(buffer, 0, numRead);
            }
            inputStream.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            // Callers receive null on any read failure.
            return null;
        }
    }
}
