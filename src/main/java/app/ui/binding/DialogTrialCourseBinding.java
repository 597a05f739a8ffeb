/*
 * Binds the dialog_trial_course layout, rooted at a ConstraintLayout, to eight typed child views:
 * a MissAngleConstraintLayout content area, three ImageViews, three TextViews and a nested
 * ConstraintLayout. inflate inflates the layout and defers to bind, which checks the eight ids one
 * after another and stops at the first one that is not found. A binding is returned only when
 * every field can be filled, so each public field is non-null for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;
import com.lorlanex.android.platform.widgets.MissAngleConstraintLayout;

public final class DialogTrialCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MissAngleConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvClassCountSellPoint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Typed ConstraintLayout, not TextView. The view with this id must be a ConstraintLayout or a
   * subclass, because the generic result of findChildViewById is assigned to that type and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvSign;

  private DialogTrialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MissAngleConstraintLayout content, @NonNull ImageView ivClose,
      @NonNull ImageView ivDashDivider, @NonNull ImageView ivTop,
      @NonNull TextView tvClassCountSellPoint, @NonNull TextView tvCount,
      @NonNull TextView tvCourseName, @NonNull ConstraintLayout tvSign) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivDashDivider = ivDashDivider;
    this.ivTop = ivTop;
    this.tvClassCountSellPoint = tvClassCountSellPoint;
    this.tvCount = tvCount;
    this.tvCourseName = tvCourseName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the XML, so the root element's layout_
    // attributes take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.dialog_trial_course, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialCourseBinding bind(@NonNull View rootView) {
    int id;
    // Ids come from several R classes. Only their int values matter, and each must match an id
    // present in this layout, or bind stops at that lookup.
    missingId: {
      id = R.id.content;
      MissAngleConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_dash_divider;
      ImageView ivDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDashDivider == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_class_count_sell_point;
      TextView tvClassCountSellPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCountSellPoint == null) {
        break missingId;
      }

      // Example: if every view before tv_count is found but tv_count is not, the break skips the
      // remaining two lookups and the exception names tv_count.
      id = com.beizi.fusion.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_sign;
      ConstraintLayout tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new DialogTrialCourseBinding((ConstraintLayout) rootView, content, ivClose,
          ivDashDivider, ivTop, tvClassCountSellPoint, tvCount, tvCourseName, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
