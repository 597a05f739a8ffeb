/*
 * Wraps the views of a guide layout: a GuideLayout, five ImageViews, an inner ConstraintLayout and
 * a TextView. An instance is created by inflate followed by bind, or by bind alone on an existing
 * view. bind resolves the eight children by id in a fixed order and throws a NullPointerException
 * naming the first absent id. The private constructor only stores the results, so each public
 * field is non-null for as long as the instance exists.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

public final class GuideHomeChapterRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivBigCircle;

  @NonNull
  public final ImageView ivGuideView;

  @NonNull
  public final ImageView ivLevelLine;

  @NonNull
  public final ImageView ivSmallCircle;

  @NonNull
  public final ImageView ivVerticalLine;

  /**
   * Bound to R.id.layout1, not to an id matching the field name; renaming the field leaves the
   * lookup unchanged, but renaming the id in the layout must be mirrored in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvOk;

  /**
   * Five consecutive ImageView parameters mean a reordering here or in bind still compiles but
   * wires the wrong view into a field; keep both orders identical.
   */
  private GuideHomeChapterRecordBinding(@NonNull ConstraintLayout root,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
      @NonNull ImageView ivGuideView, @NonNull ImageView ivLevelLine, @NonNull ImageView ivSmallCircle,
      @NonNull ImageView ivVerticalLine, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvOk) {
    this.root = root;
    this.guideLayout = guideLayout;
    this.ivBigCircle = ivBigCircle;
    this.ivGuideView = ivGuideView;
    this.ivLevelLine = ivLevelLine;
    this.ivSmallCircle = ivSmallCircle;
    this.ivVerticalLine = ivVerticalLine;
    this.contentLayout = contentLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent: the root gets no container-specific layout parameters and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static GuideHomeChapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind always receives the layout's own root rather than
   * parent; attachment follows through addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static GuideHomeChapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_home_chapter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeChapterRecordBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its resource name is reported.
    int id;
    // Lookups run from guide_layout through tv_ok. If, say, iv_level_line and tv_ok are both
    // absent, the block exits at iv_level_line and the error names only that id.
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.iv_big_circle;
      ImageView ivBigCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBigCircle == null) {
        break missingId;
      }

      id = R.id.iv_guide_view;
      ImageView ivGuideView = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideView == null) {
        break missingId;
      }

      id = R.id.iv_level_line;
      ImageView ivLevelLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLine == null) {
        break missingId;
      }

      id = R.id.iv_small_circle;
      ImageView ivSmallCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallCircle == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GuideHomeChapterRecordBinding((ConstraintLayout) rootView, guideLayout,
          ivBigCircle, ivGuideView, ivLevelLine, ivSmallCircle, ivVerticalLine, contentLayout,
          tvOk);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
