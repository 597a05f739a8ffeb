/*
 * Binds the estimate_report_layout_bottom layout: inflate creates the view tree and bind finds the
 * share and redo text views beneath a ConstraintLayout root. Binding succeeds only when both ids
 * are found. Otherwise the first missing one is reported by its resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class EstimateReportLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomShareView;

  @NonNull
  public final TextView redoView;

  private EstimateReportLayoutBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomShareView, @NonNull TextView redoView) {
    this.rootView = rootView;
    this.bottomShareView = bottomShareView;
    this.redoView = redoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateReportLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateReportLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.estimate_report_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateReportLayoutBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The share view is checked first, so if both views are absent only tv_bottom_share appears in
    // the message.
    missingId: {
      id = R.id.tv_bottom_share;
      TextView bottomShareView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareView == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView redoView = ViewBindings.findChildViewById(rootView, id);
      if (redoView == null) {
        break missingId;
      }

      return new EstimateReportLayoutBottomBinding((ConstraintLayout) rootView, bottomShareView,
          redoView);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, it
    // holds the redo id when only tv_redo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
