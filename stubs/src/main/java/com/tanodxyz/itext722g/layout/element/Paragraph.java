/* Stand-in for the iText port's Paragraph: text, styled runs and images laid out as one block with its
   alignment, margins, indent and leading. */
package com.tanodxyz.itext722g.layout.element;

import com.lowagie.text.Font;
import com.tanodxyz.itext722g.layout.properties.TextAlignment;
import java.util.ArrayList;
import java.util.List;

public class Paragraph extends AbstractElement<Paragraph> implements IBlockElement {
    private final List<Object> children = new ArrayList<>();
    private TextAlignment alignment;
    private float marginTop;
    private float marginBottom;
    private float marginLeft;
    private float marginRight;
    private float firstLineIndent;
    private Float fixedLeading;
    private Float multipliedLeading;

    public Paragraph() {
    }

    public Paragraph(String text) {
        add(text);
    }

    public Paragraph add(String text) {
        children.add(text);
        return this;
    }

    public Paragraph setMarginTop(float value) { marginTop = value; return this; }
    public Paragraph setMarginBottom(float value) { marginBottom = value; return this; }
    public Paragraph setMarginLeft(float value) { marginLeft = value; return this; }

    @Override
    public com.lowagie.text.Element toOpenPdf(Font parent) {
        Font font = fontOf(parent);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();
        paragraph.setFont(font);
        for (Object child : children) {
            if (child instanceof String) {
                paragraph.add(new com.lowagie.text.Chunk((String) child, font));
            } else if (child instanceof Image) {
                com.lowagie.text.Element image = ((Image) child).toOpenPdf(font);
                paragraph.add(new com.lowagie.text.Chunk((com.lowagie.text.Image) image, 0, 0, true));
            } else {
                paragraph.add(((AbstractElement<?>) child).toOpenPdf(font));
            }
        }
        if (alignment != null) {
            switch (alignment) {
                case CENTER: paragraph.setAlignment(com.lowagie.text.Element.ALIGN_CENTER); break;
                case RIGHT: paragraph.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT); break;
                case JUSTIFIED: paragraph.setAlignment(com.lowagie.text.Element.ALIGN_JUSTIFIED); break;
                case JUSTIFIED_ALL: paragraph.setAlignment(com.lowagie.text.Element.ALIGN_JUSTIFIED_ALL); break;
                default: paragraph.setAlignment(com.lowagie.text.Element.ALIGN_LEFT); break;
            }
        }
        paragraph.setSpacingBefore(marginTop);
        paragraph.setSpacingAfter(marginBottom);
        paragraph.setIndentationLeft(marginLeft);
        paragraph.setIndentationRight(marginRight);
        paragraph.setFirstLineIndent(firstLineIndent);
        // With neither leading set, OpenPDF's own leading stays, where iText's Paragraph defaults
        // to a multiplied leading of 1.35.
        if (fixedLeading != null) paragraph.setLeading(fixedLeading);
        else if (multipliedLeading != null) paragraph.setLeading(0, multipliedLeading);
        return paragraph;
    }
}
