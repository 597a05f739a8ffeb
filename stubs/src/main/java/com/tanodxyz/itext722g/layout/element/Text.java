/* Stand-in for the iText port's Text: a run of styled text inside a paragraph. */
package com.tanodxyz.itext722g.layout.element;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

public class Text extends AbstractElement<Text> implements ILeafElement {
    private String text;

    public Text(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public com.lowagie.text.Element toOpenPdf(Font parent) {
        return new Chunk(text, fontOf(parent));
    }
}
