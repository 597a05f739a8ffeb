/*
 * Binds the floating knowledge dialog layout. inflate builds the view tree and hands its root to
 * bind. bind looks up a rating bar, three text views and a divider by id and keeps them, with the
 * root, in final fields, so callers read the fields instead of searching the tree again. Lookups
 * run in a fixed order and stop at the first view that is absent; that view's resource name goes
 * into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class FloatingKnowledgeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root, cast once at the start of bind; no child lookup or id is
   * involved.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvExamFrequency;

  @NonNull
  public final TextView tvExamPoint;

  @NonNull
  public final TextView tvKpDetail;

  @NonNull
  public final View viewDivider;

  private FloatingKnowledgeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RatingBar ratingBar,
      @NonNull TextView tvExamFrequency, @NonNull TextView tvExamPoint,
      @NonNull TextView tvKpDetail, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.ratingBar = ratingBar;
    this.tvExamFrequency = tvExamFrequency;
    this.tvExamPoint = tvExamPoint;
    this.tvKpDetail = tvKpDetail;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingKnowledgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingKnowledgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return this layout's own root rather than
    // parent, which is what bind needs. A non-null parent still supplies the layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_floating_knowledge_dialog, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingKnowledgeDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rb_frequency;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_frequency;
      TextView tvExamFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvExamFrequency == null) {
        break missingId;
      }

      id = R.id.tv_exam_point;
      TextView tvExamPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPoint == null) {
        break missingId;
      }

      id = R.id.tv_kp_detail;
      TextView tvKpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvKpDetail == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FloatingKnowledgeDialogBinding((LinearLayout) rootView, container, ratingBar,
          tvExamFrequency, tvExamPoint, tvKpDetail, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
