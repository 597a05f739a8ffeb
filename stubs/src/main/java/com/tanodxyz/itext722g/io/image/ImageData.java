/* Stand-in for the iText port's ImageData: an encoded image (PNG, JPEG...) to put into a PDF. */
package com.tanodxyz.itext722g.io.image;

import java.io.IOException;

public class ImageData {
    private final byte[] data;
    private com.lowagie.text.Image image;

    ImageData(byte[] data) {
        this.data = data;
    }

    /** The OpenPDF image for these bytes. */
    public com.lowagie.text.Image toOpenPdf() throws IOException {
        if (image == null) image = com.lowagie.text.Image.getInstance(data);
        return com.lowagie.text.Image.getInstance(image);
    }

    public float getWidth() {
        try {
            return toOpenPdf().getWidth();
        } catch (IOException e) {
            return 0;
        }
    }

    public float getHeight() {
        try {
            return toOpenPdf().getHeight();
        } catch (IOException e) {
            return 0;
        }
    }
}
