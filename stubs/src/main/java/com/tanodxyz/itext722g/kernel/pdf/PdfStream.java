/* Stand-in for the iText port's PdfStream, as a page content stream: OpenPDF's content drawn under or over
   the page's text. */
package com.tanodxyz.itext722g.kernel.pdf;

import com.lowagie.text.pdf.PdfContentByte;

public class PdfStream {
    private final PdfContentByte content;

    PdfStream(PdfContentByte content) {
        this.content = content;
    }

    public PdfContentByte getContentByte() {
        return content;
    }
}
