/* Stand-in for the iText port's PdfImageXObject: an image to draw onto a canvas at its own size. */
package com.tanodxyz.itext722g.kernel.pdf.xobject;

import com.tanodxyz.itext722g.io.image.ImageData;

public class PdfImageXObject extends PdfXObject {
    private final ImageData image;

    public PdfImageXObject(ImageData image) {
        this.image = image;
    }

    public ImageData getImageData() {
        return image;
    }

    @Override
    public float getWidth() {
        return image.getWidth();
    }

    @Override
    public float getHeight() {
        return image.getHeight();
    }
}
