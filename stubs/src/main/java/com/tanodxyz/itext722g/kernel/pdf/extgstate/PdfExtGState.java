/* Stand-in for the iText port's PdfExtGState: graphics state such as fill and stroke opacity. */
package com.tanodxyz.itext722g.kernel.pdf.extgstate;

import com.lowagie.text.pdf.PdfGState;

public class PdfExtGState {
    private final PdfGState state = new PdfGState();

    public PdfExtGState setFillOpacity(float opacity) {
        state.setFillOpacity(opacity);
        return this;
    }

    public PdfGState toOpenPdf() {
        return state;
    }
}
