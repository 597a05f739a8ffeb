/* Stand-in for the iText port's PdfDocumentEvent: a page event of a document, with the page. */
package com.tanodxyz.itext722g.kernel.events;

import com.tanodxyz.itext722g.kernel.pdf.PdfDocument;
import com.tanodxyz.itext722g.kernel.pdf.PdfPage;

public class PdfDocumentEvent extends Event {
    public static final String START_PAGE = "StartPdfPage";
    public static final String END_PAGE = "EndPdfPage";

    private final PdfDocument document;
    private final PdfPage page;

    public PdfDocumentEvent(String type, PdfPage page) {
        super(type);
        this.page = page;
        this.document = page.getDocument();
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfPage getPage() {
        return page;
    }
}
