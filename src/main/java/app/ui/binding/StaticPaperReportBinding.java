/*
 * Wraps a static paper report layout that shows right, total and wrong counts, each as a value
 * text plus a label text, in a ConstraintLayout root. inflate forwards to bind. bind looks up the
 * six text views in order and throws naming the first absent id. The contentLayout field is the
 * root itself rather than a child.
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

/** Binding for {@code R.layout.layout_report_static_paper}. */
public final class StaticPaperReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same view as root, since bind fills both from one cast of rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView rightCountText;

  @NonNull
  public final TextView rightCountLabel;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView totalCountLabel;

  @NonNull
  public final TextView wrongCountText;

  @NonNull
  public final TextView wrongCountLabel;

  private StaticPaperReportBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView rightCountText,
      @NonNull TextView rightCountLabel, @NonNull TextView totalCountText,
      @NonNull TextView totalCountLabel, @NonNull TextView wrongCountText,
      @NonNull TextView wrongCountLabel) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.rightCountText = rightCountText;
    this.rightCountLabel = rightCountLabel;
    this.totalCountText = totalCountText;
    this.totalCountLabel = totalCountLabel;
    this.wrongCountText = wrongCountText;
    this.wrongCountLabel = wrongCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StaticPaperReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticPaperReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. If attachToParent is true, it must be non-null for the
    // add below.
    View root = inflater.inflate(R.layout.layout_report_static_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticPaperReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked. Being the root, contentLayout can never be reported as missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // Lookups go value then label for right, total and wrong in turn. The first one that returns
      // null ends the search and sets the reported id.
      id = R.id.tv_right_count;
      TextView rightCountText = ViewBindings.findChildViewById(rootView, id);
      if (rightCountText == null) {
        break missingId;
      }

      id = R.id.tv_right_count_label;
      TextView rightCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.tv_total_count_label;
      TextView totalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView wrongCountText = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountText == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count_label;
      TextView wrongCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountLabel == null) {
        break missingId;
      }

      // Reached only when all six text views were found. Both root and contentLayout receive
      // rootView.
      return new StaticPaperReportBinding((ConstraintLayout) rootView, contentLayout,
          rightCountText, rightCountLabel, totalCountText, totalCountLabel, wrongCountText,
          wrongCountLabel);
    }
    // The message uses the resource name of the failed id. For example, an absent
    // tv_total_count_label is reported by that name, and the wrong-count lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
