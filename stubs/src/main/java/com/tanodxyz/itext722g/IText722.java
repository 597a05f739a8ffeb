/* Stand-in for the iText 7.2.2 Android port's IText722: keeps the application context the port reads its
   resources with. The PDFs themselves are written by OpenPDF (see kernel.pdf.PdfDocument). */
package com.tanodxyz.itext722g;

import android.content.Context;

public final class IText722 {
    private static Context context;

    private IText722() {
    }

    public static void init(Context context) {
        IText722.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
