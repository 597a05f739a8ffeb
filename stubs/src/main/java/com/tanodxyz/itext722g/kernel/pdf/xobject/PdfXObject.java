/* Stand-in for the iText port's PdfXObject: something drawn as a whole onto a canvas. */
package com.tanodxyz.itext722g.kernel.pdf.xobject;

public abstract class PdfXObject {
    public abstract float getWidth();

    public abstract float getHeight();
}
