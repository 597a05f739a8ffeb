/* Stand-in for AndroidPdfViewer's PDFView: opens the file and counts its pages (the /Type /Page objects,
   also inside compressed object streams) but renders nothing. Load and page-change callbacks arrive on the
   main thread as with the real view; a file that can't be read, or has no pages, goes to onPageError. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The library decodes the document through Pdfium in a background task; here the whole file is
 * read and scanned for pages inside a task posted to the main thread.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private Configurator configurator;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return configurator != null && configurator.onTapListener != null
                        && configurator.onTapListener.onTap(e);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (configurator == null || pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setPageNum(currentPage + 1);
        }
        if (configurator.onPageChangeListener != null) {
            configurator.onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /**
     * The library returns the loaded document's metadata and null before a load; this stub returns
     * a new empty Meta on every call.
     */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /**
     * Always empty here, where the library returns the loaded document's bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void load(final Configurator loading) {
        if (configurator != null && configurator.scrollHandle != null) {
            configurator.scrollHandle.destroyLayout();
        }
        configurator = loading;
        pageCount = 0;
        currentPage = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (configurator != loading) {
                    return;
                }
                try {
                    pageCount = countPages(Files.readAllBytes(loading.file.toPath()));
                    if (pageCount == 0) {
                        throw new IOException("no pages in " + loading.file);
                    }
                } catch (IOException | RuntimeException e) {
                    // The library reports a document that fails to open to its onError listener;
                    // this stub has none and reports it as a page error on page 0.
                    if (loading.onPageErrorListener != null) {
                        loading.onPageErrorListener.onPageError(0, e);
                    }
                    return;
                }
                if (loading.scrollHandle != null) {
                    loading.scrollHandle.setupLayout(PDFView.this);
                }
                if (loading.onLoadCompleteListener != null) {
                    loading.onLoadCompleteListener.loadComplete(pageCount);
                }
                jumpTo(loading.defaultPage, false);
            }
        });
    }

    /**
     * The library takes the count from Pdfium; here each "/Type /Page" followed by a non-letter
     * counts, so "/Type /Pages" tree nodes are skipped, while "/Type/Page>>" counts.
     */
    static int countPages(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int count = count(text);
        // Objects may sit in compressed object streams; inflate every stream that inflates.
        Matcher matcher = STREAM.matcher(text);
        while (matcher.find()) {
            int end = text.indexOf("endstream", matcher.end());
            if (end < 0) {
                break;
            }
            String inflated = inflate(data, matcher.end(), end - matcher.end());
            if (inflated != null) {
                count += count(inflated);
            }
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private static String inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        return out.size() == 0 ? null : new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;
        private OnTapListener onTapListener;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTapListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Nothing is drawn, so annotations, spacing, fitting, snapping and swipe direction change nothing. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
