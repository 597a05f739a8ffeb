/*
 * Exposes the views of a layout built around a GuideLayout container, five image views, an inner
 * ConstraintLayout and a text view, as final typed fields. inflate creates the layout and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks each
 * child up by id in declaration order and throws as soon as one is missing, so a returned instance
 * always holds all eight views.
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

public final class GuideChapterRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * A nested ConstraintLayout, distinct from the root kept in rootView.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, after it has checked every view; the arguments go straight into final
   * fields.
   */
  private GuideChapterRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
      @NonNull ImageView ivGuideView, @NonNull ImageView ivLevelLine,
      @NonNull ImageView ivSmallCircle, @NonNull ImageView ivVerticalLine,
      @NonNull ConstraintLayout layout1, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivBigCircle = ivBigCircle;
    this.ivGuideView = ivGuideView;
    this.ivLevelLine = ivLevelLine;
    this.ivSmallCircle = ivSmallCircle;
    this.ivVerticalLine = ivVerticalLine;
    this.layout1 = layout1;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: the root is returned detached and its layout params are not tailored to
   * any container.
   */
  @NonNull
  public static GuideChapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideChapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than passing true keeps root as the inflated layout instead of
    // parent, which bind needs because it searches and casts the view it is given; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_guide_home_chapter_record_economist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideChapterRecordBinding bind(@NonNull View rootView) {
    // The labelled block sends every failed lookup to one shared error path, and id is assigned
    // before each lookup so that path knows which view was missing.
    int id;
    missingId: {
      id = R.id.guide_layout;
      // findChildViewById searches below rootView and returns null when nothing matches, so the
      // GuideLayout must be nested inside the root rather than be the root.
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
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new GuideChapterRecordBinding((ConstraintLayout) rootView, guideLayout, ivBigCircle,
          ivGuideView, ivLevelLine, ivSmallCircle, ivVerticalLine, layout1, tvOk);
    }
    // Maps the stored id back to its qualified name so the message names the absent view, for
    // example iv_guide_view when the first two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
