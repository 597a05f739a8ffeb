/* Stand-in for the iText port's PdfFont: a font for a PDF's text (an OpenPDF BaseFont). */
package com.tanodxyz.itext722g.kernel.font;

import com.lowagie.text.pdf.BaseFont;

public class PdfFont {
    private final BaseFont baseFont;

    PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public BaseFont toOpenPdf() {
        return baseFont;
    }
}
