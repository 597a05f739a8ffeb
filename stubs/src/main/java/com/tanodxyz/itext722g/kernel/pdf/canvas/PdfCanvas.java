/* Stand-in for the iText port's PdfCanvas: draws onto a page's content stream (OpenPDF's PdfContentByte). */
package com.tanodxyz.itext722g.kernel.pdf.canvas;

import com.lowagie.text.pdf.PdfContentByte;
import com.tanodxyz.itext722g.kernel.geom.AffineTransform;
import com.tanodxyz.itext722g.kernel.pdf.PdfDocument;
import com.tanodxyz.itext722g.kernel.pdf.PdfPage;
import com.tanodxyz.itext722g.kernel.pdf.PdfResources;
import com.tanodxyz.itext722g.kernel.pdf.PdfStream;
import com.tanodxyz.itext722g.kernel.pdf.extgstate.PdfExtGState;
import com.tanodxyz.itext722g.kernel.pdf.xobject.PdfImageXObject;
import com.tanodxyz.itext722g.kernel.pdf.xobject.PdfXObject;
import java.io.IOException;

public class PdfCanvas {
    private final PdfContentByte content;

    /**
     * The resources and document arguments are ignored; OpenPDF keeps the resources itself.
     */
    public PdfCanvas(PdfStream contentStream, PdfResources resources, PdfDocument document) {
        content = contentStream.getContentByte();
    }

    public PdfCanvas saveState() {
        content.saveState();
        return this;
    }

    public PdfCanvas restoreState() {
        content.restoreState();
        return this;
    }

    public PdfCanvas setExtGState(PdfExtGState state) {
        content.setGState(state.toOpenPdf());
        return this;
    }

    public PdfCanvas concatMatrix(AffineTransform transform) {
        float[] m = new float[6];
        transform.getMatrix(m);
        content.concatCTM(m[0], m[1], m[2], m[3], m[4], m[5]);
        return this;
    }

    /** Draws [xObject] at its own size with its lower left corner at (x, y). */
    public PdfCanvas addXObjectAt(PdfXObject xObject, float x, float y) {
        // Only image XObjects are drawn here; iText also draws form XObjects, which this stub
        // skips silently.
        if (xObject instanceof PdfImageXObject) {
            try {
                com.lowagie.text.Image image = ((PdfImageXObject) xObject).getImageData().toOpenPdf();
                content.addImage(image, image.getWidth(), 0, 0, image.getHeight(), x, y);
            } catch (IOException | com.lowagie.text.DocumentException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }
}
