/* Stand-in for the iText port's PdfDocumentInfo: the document's title, author, creator, subject and keywords. */
package com.tanodxyz.itext722g.kernel.pdf;

public class PdfDocumentInfo {
    String title;
    String author;
    String creator;
    String subject;
    String keywords;

    public PdfDocumentInfo setTitle(String title) { this.title = title; return this; }
    public PdfDocumentInfo setAuthor(String author) { this.author = author; return this; }
    public PdfDocumentInfo setCreator(String creator) { this.creator = creator; return this; }
}
