/* Stand-in for the iText port's PdfPage: the page being written, its size and content streams. */
package com.tanodxyz.itext722g.kernel.pdf;

import com.tanodxyz.itext722g.kernel.geom.Rectangle;

public class PdfPage {
    private final PdfDocument document;
    private final int number;
    private final Rectangle pageSize;

    PdfPage(PdfDocument document, int number, Rectangle pageSize) {
        this.document = document;
        this.number = number;
        this.pageSize = pageSize;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    /** Drawing under the page's text. */
    public PdfStream newContentStreamBefore() {
        return new PdfStream(document.writer().getDirectContentUnder());
    }

    /** Drawing over the page's text. */
    public PdfResources getResources() {
        return new PdfResources();
    }
}
