/*
 * Binds the log viewer layout, a ConstraintLayout holding a RecyclerView and a WebView, to typed
 * fields. inflate builds the tree and passes it to bind. bind resolves both children, casts the
 * root and returns a holder with final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class LogViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView logRecyclerView;

  @NonNull
  public final WebView logWebView;

  private LogViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView logRecyclerView, @NonNull WebView logWebView) {
    this.rootView = rootView;
    this.logRecyclerView = logRecyclerView;
    this.logWebView = logWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view is added to parent only by the check below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogViewerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in order and each sets id first. For example, if the recycler view exists but
    // the web view does not, the break leaves id holding the web view id.
    missingId: {
      id = R.id.log_recycler_view;
      RecyclerView logRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logRecyclerView == null) {
        break missingId;
      }

      id = R.id.log_web_view;
      WebView logWebView = ViewBindings.findChildViewById(rootView, id);
      if (logWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LogViewerBinding((ConstraintLayout) rootView, logRecyclerView, logWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
