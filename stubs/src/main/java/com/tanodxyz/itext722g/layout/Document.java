/* Stand-in for the iText port's layout Document: lays out paragraphs, images and page breaks onto the pages
   of a PdfDocument with its page size, margins and default font. */
package com.tanodxyz.itext722g.layout;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.tanodxyz.itext722g.kernel.font.PdfFont;
import com.tanodxyz.itext722g.kernel.geom.PageSize;
import com.tanodxyz.itext722g.kernel.pdf.PdfDocument;
import com.tanodxyz.itext722g.layout.element.AbstractElement;
import com.tanodxyz.itext722g.layout.element.AreaBreak;
import com.tanodxyz.itext722g.layout.element.IBlockElement;
import com.tanodxyz.itext722g.layout.element.Image;

public class Document {
    private final PdfDocument pdfDocument;
    private PdfFont font;
    private float fontSize = 12;
    private float[] margins = {36, 36, 36, 36};

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        this.pdfDocument = pdfDocument;
        pdfDocument.setDefaultPageSize(pageSize);
    }

    public Document setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Document setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Document add(IBlockElement element) {
        com.lowagie.text.Document document = pdfDocument.openPdfDocument();
        document.setMargins(margins[3], margins[1], margins[0], margins[2]);
        try {
            if (element instanceof AreaBreak) {
                document.newPage();
                return this;
            }
            Font base = font != null ? new Font(font.toOpenPdf(), fontSize) : new Font(Font.HELVETICA, fontSize);
            com.lowagie.text.Element content = ((AbstractElement<?>) element).toOpenPdf(base);
            if (element instanceof Image && content instanceof com.lowagie.text.Image) {
                com.lowagie.text.Image image = (com.lowagie.text.Image) content;
                float width = document.getPageSize().getWidth() - margins[1] - margins[3];
                if (image.getScaledWidth() > width) image.scaleToFit(width, image.getScaledHeight());
            }
            document.add(content);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void close() {
        pdfDocument.close();
    }
}
