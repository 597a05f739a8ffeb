/* Stand-in for the iText port's AbstractElement: the text style of an element (font, size, bold, italic,
   underline, color), inherited from its container where it sets none, and its turning into OpenPDF content. */
package com.tanodxyz.itext722g.layout.element;

import com.lowagie.text.Font;
import com.tanodxyz.itext722g.kernel.colors.Color;
import com.tanodxyz.itext722g.kernel.font.PdfFont;

@SuppressWarnings("unchecked")
public abstract class AbstractElement<T extends AbstractElement<T>> implements IElement {
    protected PdfFont font;
    protected Float fontSize;
    protected boolean bold;
    protected boolean italic;
    protected boolean underline;
    protected Color fontColor;

    public T setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return (T) this;
    }

    public T setBold() {
        bold = true;
        return (T) this;
    }

    /** The OpenPDF font for this element, taking unset parts from [parent]. */
    public Font fontOf(Font parent) {
        Font result = new Font(parent);
        if (font != null) result = new Font(font.toOpenPdf(), parent.getSize(), parent.getStyle(), parent.getColor());
        if (fontSize != null) result.setSize(fontSize);
        int style = Math.max(result.getStyle(), 0);
        if (bold) style |= Font.BOLD;
        if (italic) style |= Font.ITALIC;
        if (underline) style |= Font.UNDERLINE;
        result.setStyle(style);
        if (fontColor != null) result.setColor(fontColor.toOpenPdf());
        return result;
    }

    /** This element as OpenPDF content, in a container whose font is [parent]. */
    public abstract com.lowagie.text.Element toOpenPdf(Font parent);
}
