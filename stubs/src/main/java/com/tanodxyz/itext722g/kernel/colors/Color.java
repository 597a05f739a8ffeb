/* Stand-in for the iText port's Color: a color for text and drawing. */
package com.tanodxyz.itext722g.kernel.colors;

public abstract class Color {
    public abstract java.awt.Color toOpenPdf();
}
