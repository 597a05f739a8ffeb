/* Stand-in for AndroidPdfViewer's OnPageErrorListener: told when a page (here: the document) can't be read. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
