/*
 * Gives typed access to the print_question_activity_pdf_view layout: a share button, its
 * container, a PDF viewer and a title bar, all under a LinearLayout root. inflate creates the tree
 * and passes the new root to bind. bind finds the four children in a set order and constructs the
 * binding only if each one exists. A missing child raises a NullPointerException naming its
 * resource, and a root that is not a LinearLayout fails the cast at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class PrintQuestionPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CanvasClipTextView btnShare;

  /**
   * The viewer comes from the barteksc PDF library; this binding only locates it and loads nothing
   * into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TitleBar titleBar;

  private PrintQuestionPdfBinding(@NonNull LinearLayout rootView,
      @NonNull CanvasClipTextView btnShare, @NonNull PDFView pdfView,
      @NonNull FrameLayout shareLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.pdfView = pdfView;
    this.shareLayout = shareLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintQuestionPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintQuestionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. The root stays detached until addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.print_question_activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintQuestionPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent, the share button's ID is
      // the one reported.
      id = R.id.btn_share;
      CanvasClipTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The title bar ID comes from the com.beizi.fusion R class rather than from this module's R.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PrintQuestionPdfBinding((LinearLayout) rootView, btnShare, pdfView, shareLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
