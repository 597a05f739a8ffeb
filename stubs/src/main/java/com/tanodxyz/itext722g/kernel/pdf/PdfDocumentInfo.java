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
    public PdfDocumentInfo setSubject(String subject) { this.subject = subject; return this; }
    public PdfDocumentInfo setKeywords(String keywords) { this.keywords = keywords; return this; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getCreator() { return creator; }
    public String getSubject() { return subject; }
    public String getKeywords() { return keywords; }
}
