/*
 * Binds a guide overlay whose ConstraintLayout root holds a guide container, five decorative
 * images, an inner content layout and an OK text button. The holder can be built by inflating the
 * guide layout or by binding a view that is already inflated. Both routes go through bind, which
 * looks up each of the eight children by id in a fixed order. The holder is constructed only when
 * all eight are present; otherwise bind throws a NullPointerException carrying the resource name
 * of the first id it could not find.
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

/**
 * All fields are final and assigned once in the private constructor, so the references stay the
 * same for the holder's lifetime.
 */
public final class GuideHomeStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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
   * The field name differs from its layout id: bind fills it from the view whose id is layout1.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The OK control is a TextView, not a Button, so any click handling is set on the TextView.
   */
  @NonNull
  public final TextView okButton;

  private GuideHomeStrategyBinding(@NonNull ConstraintLayout root,
      @NonNull GuideLayout guideLayout, @NonNull ImageView bigCircle, @NonNull ImageView guideView,
      @NonNull ImageView levelLine, @NonNull ImageView smallCircle, @NonNull ImageView verticalLine,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView okButton) {
    this.root = root;
    this.guideLayout = guideLayout;
    this.bigCircle = bigCircle;
    this.guideView = guideView;
    this.levelLine = levelLine;
    this.smallCircle = smallCircle;
    this.verticalLine = verticalLine;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideHomeStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomeStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attaching were done by the inflater, it would return
    // the parent instead of this layout's root, and the casts in bind would then apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.layout_guide_home_strategy_economist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeStrategyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookup order is guide layout, then the five images, then layout1, then tv_ok. The first
    // null breaks here with id set to that view, so later missing children go unreported until the
    // earlier ones exist.
    missingId: {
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

      // This is the only child cast to ConstraintLayout; the layout must declare layout1 as one,
      // or the assignment fails with ClassCastException.
      id = R.id.layout1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type fails only after all eight lookups
      // have passed.
      return new GuideHomeStrategyBinding((ConstraintLayout) rootView, guideLayout, bigCircle,
          guideView, levelLine, smallCircle, verticalLine, contentLayout, okButton);
    }
    // Reached only through a break above, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
