/*
 * Exposes the eight child views of the layout_guide_home_strategy layout as final typed fields.
 * These are a GuideLayout, five ImageViews, a nested ConstraintLayout and a TextView. Callers get
 * an instance from one of the inflate overloads, or by passing an already inflated root to bind.
 * bind checks the children in declaration order and stops at the first missing one, throwing a
 * NullPointerException with that view's full resource name, so no partly filled binding is ever
 * built.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuideHomeStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView bigCircle;

  @NonNull
  public final ImageView guideView;

  @NonNull
  public final ImageView levelLine;

  @NonNull
  public final ImageView smallCircle;

  @NonNull
  public final ImageView verticalLine;

  /**
   * Refers to the nested layout with id layout1, not to the root; getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView okText;

  private LayoutGuideHomeStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView bigCircle, @NonNull ImageView guideView,
      @NonNull ImageView levelLine, @NonNull ImageView smallCircle, @NonNull ImageView verticalLine,
      @NonNull ConstraintLayout layout, @NonNull TextView okText) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.bigCircle = bigCircle;
    this.guideView = guideView;
    this.levelLine = levelLine;
    this.smallCircle = smallCircle;
    this.verticalLine = verticalLine;
    this.layout = layout;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHomeStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHomeStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the inflater's attach flag false lets it create matching layout params,
    // while attaching is left to the addView call below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_home_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHomeStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if for example both guide_layout and tv_ok are missing, the message
      // reports guide_layout and tv_ok is never looked up.
      id = R.id.guide_layout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.iv_big_circle;
      ImageView bigCircle = ViewBindings.findChildViewById(rootView, id);
      if (bigCircle == null) {
        break missingId;
      }

      id = R.id.iv_guide_view;
      ImageView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_level_line;
      ImageView levelLine = ViewBindings.findChildViewById(rootView, id);
      if (levelLine == null) {
        break missingId;
      }

      id = R.id.iv_small_circle;
      ImageView smallCircle = ViewBindings.findChildViewById(rootView, id);
      if (smallCircle == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // findChildViewById searches below the root rather than the root itself, so this nested
      // ConstraintLayout is found by id the same way as the leaf views.
      id = R.id.layout1;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      return new LayoutGuideHomeStrategyBinding((ConstraintLayout) rootView, guideLayout, bigCircle,
          guideView, levelLine, smallCircle, verticalLine, layout, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
