/* Stand-in for PdfiumAndroid's PdfDocument: only its Meta and Bookmark types, which a PDFView hands out
   (empty: no document metadata or outline is read). */
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    public static class Meta {
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }
}
