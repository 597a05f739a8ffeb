/*
 * Binds the search_result_browser screen: a LinearLayout root holding a close icon, a title, a
 * progress bar, a LoadingDataStatusView, an HqWebView and a PDFView. inflate builds the tree and
 * passes it to bind, which looks up the six children in field order and stops at the first one
 * absent, so a binding exists only with all six present. Callers then reach each child through its
 * final field and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for search_result_browser: closeView, titleView, progressBar, statusView, webView, pdfView.
 */
public final class SearchResultBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final HqWebView webView;

  @NonNull
  public final PDFView pdfView;

  private SearchResultBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull TextView titleView, @NonNull ProgressBar progressBar, @NonNull LoadingDataStatusView statusView, @NonNull HqWebView webView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.webView = webView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot stays false lets the inflater size root for that
    // parent without adding it. The optional addView below then attaches it once.
    View root = inflater.inflate(R.layout.search_result_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Lookups run close_view, title_view, progress_bar, status_view, web_view, pdf_view. If both
    // progress_bar and pdf_view are missing, the exception names progress_bar, because the break
    // comes before id moves on to the next ID.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.web_view;
      HqWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here even after all six lookups passed.
      return new SearchResultBrowserBinding((LinearLayout) rootView, closeView, titleView, progressBar, statusView, webView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
