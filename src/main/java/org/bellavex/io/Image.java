package org.bellavex.io;

import static org.bellavex.utils.Constants.Resource.JPEG_CONTENT_TYPE;
import static org.bellavex.utils.Constants.Resource.JPEG_FORMAT;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.bellavex.document.model.ResourceDetail;
import org.bellavex.utils.Constants.PageSize;

public class Image {
    private BufferedImage bufferedImage;

    public Image(BufferedImage bufferedImage) {
        this.bufferedImage = bufferedImage;
    }


    /**
     * Scales the wrapped image in place to the page size, then encodes it as JPEG. The field keeps
     * the scaled image afterwards.
     */
    public ResourceDetail scale(PageSize size) throws IOException {
        scaledImage(size);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ImageIO.write(bufferedImage, JPEG_FORMAT, outputStream);
        outputStream.flush();
        return new ResourceDetail(outputStream.toByteArray(), JPEG_CONTENT_TYPE);
    }

    private void scaledImage(PageSize size) {
        // Opaque sources use RGB; all others keep an alpha channel in ARGB.
        int type = (bufferedImage.getTransparency() == Transparency.OPAQUE) ?
                BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage tmpImage;
        Graphics2D g2;

// Multi-step rendering
        int w = bufferedImage.getWidth();
        int h = bufferedImage.getHeight();

        // Each pass halves a dimension and clamps it at the target, so bilinear filtering never
        // shrinks too far in one step. For example, width 2000 to MEDIUM goes 1000, then 617, and
        // height 2800 goes 1400, then 873. A dimension below the target is brought up to it in the
        // first pass.
        do {
            if (w > size.getWidth()) {
                w /= 2;
            }
            if (w < size.getWidth()) {
                w = size.getWidth();
            }

            if (h > size.getHeight()) {
                h /= 2;
            }
            if (h < size.getHeight()) {
                h = size.getHeight();
            }

            tmpImage = new BufferedImage(w, h, type);
            g2 = tmpImage.createGraphics();
            g2.setRenderingHint(
                    RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g2.drawImage(bufferedImage, 0, 0, w, h, null);
            g2.dispose();

            bufferedImage = tmpImage;
        } while (w != size.getWidth() || h != size.getHeight());
    }
}
