/*
 * Holds a single static method that takes nothing and does nothing.
 */
package com.lorlanex.android.tiku.print.pdf;

public final class PdfPlaceholder {

    public static void placeholder() {
    }
}
