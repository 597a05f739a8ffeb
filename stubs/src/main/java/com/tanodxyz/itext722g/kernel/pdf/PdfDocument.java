/* Stand-in for the iText port's PdfDocument, written with OpenPDF: the document is opened (with its info and
   encryption) when its first content comes, page event handlers run at each page's start and end, and close()
   finishes the file. */
package com.tanodxyz.itext722g.kernel.pdf;

import com.lowagie.text.DocumentException;
import com.tanodxyz.itext722g.kernel.events.IEventHandler;
import com.tanodxyz.itext722g.kernel.events.PdfDocumentEvent;
import com.tanodxyz.itext722g.kernel.geom.PageSize;
import com.tanodxyz.itext722g.kernel.geom.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info is read only here, when the document opens, so title, author or creator set after the first
 * content is lost; iText writes the info dictionary when the document closes.
 */
public class PdfDocument {
    private final PdfWriter pdfWriter;
    private final PdfDocumentInfo info = new PdfDocumentInfo();
    private final Map<String, List<IEventHandler>> handlers = new HashMap<>();
    private final com.lowagie.text.Document document;
    private com.lowagie.text.pdf.PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;
    private boolean closed;
    private boolean contentAdded;

    public PdfDocument(PdfWriter writer) {
        this.pdfWriter = writer;
        document = new com.lowagie.text.Document();
    }

    public PdfDocumentInfo getDocumentInfo() {
        return info;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        List<IEventHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    /** The OpenPDF document, opened on first use, for content to be added. */
    public com.lowagie.text.Document openPdfDocument() {
        open();
        contentAdded = true;
        return document;
    }

    com.lowagie.text.pdf.PdfWriter writer() {
        open();
        return writer;
    }

    private void open() {
        if (writer != null) return;
        document.setPageSize(new com.lowagie.text.Rectangle(defaultPageSize.getWidth(), defaultPageSize.getHeight()));
        try {
            writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, pdfWriter.out);
            WriterProperties properties = pdfWriter.properties;
            if (properties.encryptionAlgorithm >= 0) {
                writer.setEncryption(properties.userPassword, properties.ownerPassword, properties.permissions,
                        properties.encryptionAlgorithm);
            }
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        if (info.title != null) document.addTitle(info.title);
        if (info.author != null) document.addAuthor(info.author);
        if (info.creator != null) document.addCreator(info.creator);
        if (info.subject != null) document.addSubject(info.subject);
        if (info.keywords != null) document.addKeywords(info.keywords);
        writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            @Override
            public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                fire(PdfDocumentEvent.START_PAGE, w, d);
            }

            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                fire(PdfDocumentEvent.END_PAGE, w, d);
            }
        });
        document.open();
    }

    private void fire(String type, com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
        List<IEventHandler> list = handlers.get(type);
        if (list == null) return;
        com.lowagie.text.Rectangle size = d.getPageSize();
        PdfPage page = new PdfPage(this, w.getPageNumber(), new Rectangle(size.getWidth(), size.getHeight()));
        for (IEventHandler handler : list) handler.handleEvent(new PdfDocumentEvent(type, page));
    }

    public void close() {
        if (closed) return;
        open();
        // With nothing added, one blank page is written here, where iText throws on closing a
        // document that has no pages.
        if (!contentAdded) writer.setPageEmpty(false);
        document.close();
        closed = true;
    }
}
