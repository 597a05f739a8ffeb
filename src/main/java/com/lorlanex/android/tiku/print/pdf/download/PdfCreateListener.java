/*
 * Callback that PdfCreator calls on the main thread with progress, failure or the finished path.
 */
package com.lorlanex.android.tiku.print.pdf.download;

public interface PdfCreateListener {

    void onError(Throwable e);

    void onProgressUpdate(int value);

    void onComplete(String filePath);
}
