package org.bellavex.io;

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
            // The buffer is sized from available(), so only the bytes the stream reports as
            // readable without blocking are copied. The loop stops when the buffer is full or the
            // stream ends.
            byte[] bytes = new byte[inputStream.available()];
            int offset = 0;
            int numRead = 0;
            while (offset < bytes.length
                    && (numRead = inputStream.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }
            inputStream.close();
            return bytes;
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            // Callers receive null on any read failure.
            return null;
        }
    }
}
