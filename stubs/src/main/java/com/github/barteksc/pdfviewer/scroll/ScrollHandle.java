/* Stand-in for AndroidPdfViewer's ScrollHandle: a handle that a PDFView shows and keeps at its page. */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);
}
