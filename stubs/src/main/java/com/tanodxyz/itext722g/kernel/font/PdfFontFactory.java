/* Stand-in for the iText port's PdfFontFactory: fonts from a font program's bytes or file, or the standard
   Helvetica. */
package com.tanodxyz.itext722g.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import java.io.IOException;

public final class PdfFontFactory {
    public enum EmbeddingStrategy {
        FORCE_EMBEDDED, FORCE_NOT_EMBEDDED, PREFER_EMBEDDED, PREFER_NOT_EMBEDDED
    }

    private PdfFontFactory() {
    }

    private static boolean embedded(EmbeddingStrategy strategy) {
        return strategy == EmbeddingStrategy.FORCE_EMBEDDED || strategy == EmbeddingStrategy.PREFER_EMBEDDED;
    }

    /** A TrueType/OpenType font from its bytes; [encoding] such as "Identity-H". */
    public static PdfFont createFont(byte[] fontProgram, String encoding, EmbeddingStrategy strategy) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont("font.ttf", encoding, embedded(strategy), false, fontProgram, null));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    public static PdfFont createFont(String fontProgram, String encoding, EmbeddingStrategy strategy) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont(fontProgram, encoding, embedded(strategy)));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
