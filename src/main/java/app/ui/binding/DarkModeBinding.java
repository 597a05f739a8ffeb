/*
 * Binds the views of the layout activity_dark_mode, which has a ConstraintLayout root, to typed
 * public fields. The two inflate methods build the view tree and then hand its root to bind. bind
 * looks up each of the sixteen required descendants by id, in a fixed order. It stops at the first
 * id that is not found and throws, so a binding object exists only when every view was found.
 * Callers read the views through the public fields and get the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class DarkModeBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout. It is private and
   * reached only through getRoot, so callers cannot swap the root out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that still sits in the view tree, so bind finds it by id like any
   * ordinary child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * Resolved from the id divider1, not from an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView darkSelectedIcon;

  @NonNull
  public final ImageView normalSelectedIcon;

  @NonNull
  public final ConstraintLayout layoutDarkMode;

  @NonNull
  public final ConstraintLayout layoutNormalMode;

  @NonNull
  public final Switch switchFollowSystem;

  @NonNull
  public final TextView darkModeLabel;

  @NonNull
  public final CanvasClipTextView finishedText;

  @NonNull
  public final TextView followSystemDescText;

  @NonNull
  public final TextView followSystemTitleText;

  @NonNull
  public final TextView manualSelectText;

  @NonNull
  public final TextView normalModeText;

  /**
   * Its id, tv_title, is read from a different generated R class than the other ids in this
   * binding. The layout must still use that same id value for the lookup to succeed.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Resolved from the id v_top.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private, so bind is the only caller. This is what guarantees that every public field of an
   * existing instance is non-null.
   */
  private DarkModeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull View divider, @NonNull ImageView backIcon, @NonNull ImageView darkSelectedIcon,
      @NonNull ImageView normalSelectedIcon, @NonNull ConstraintLayout layoutDarkMode,
      @NonNull ConstraintLayout layoutNormalMode, @NonNull Switch switchFollowSystem,
      @NonNull TextView darkModeLabel, @NonNull CanvasClipTextView finishedText,
      @NonNull TextView followSystemDescText, @NonNull TextView followSystemTitleText,
      @NonNull TextView manualSelectText, @NonNull TextView normalModeText,
      @NonNull TextView titleText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.divider = divider;
    this.backIcon = backIcon;
    this.darkSelectedIcon = darkSelectedIcon;
    this.normalSelectedIcon = normalSelectedIcon;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutNormalMode = layoutNormalMode;
    this.switchFollowSystem = switchFollowSystem;
    this.darkModeLabel = darkModeLabel;
    this.finishedText = finishedText;
    this.followSystemDescText = followSystemDescText;
    this.followSystemTitleText = followSystemTitleText;
    this.manualSelectText = manualSelectText;
    this.normalModeText = normalModeText;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The inflater then has nothing to build the root's layout params from, so the
   * root's layout_ attributes are not applied until the root is added somewhere.
   */
  @NonNull
  public static DarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, the inflater would return
    // the parent, and bind would then search the wrong view. The parent is still passed so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_dark_mode, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkModeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return inside it. Reaching the
    // code after the block therefore always means a required view is missing.
    missingId: {
      // The lookups run in this order, and the first missing one ends the search. If both iv_back
      // and tv_rank-style later ids are absent, only iv_back is reported.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_dark_selected;
      ImageView darkSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (darkSelectedIcon == null) {
        break missingId;
      }

      id = R.id.iv_normal_selected;
      ImageView normalSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalSelectedIcon == null) {
        break missingId;
      }

      id = R.id.layout_dark_mode;
      ConstraintLayout layoutDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkMode == null) {
        break missingId;
      }

      id = R.id.layout_normal_mode;
      ConstraintLayout layoutNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalMode == null) {
        break missingId;
      }

      id = R.id.switch_follow_system;
      Switch switchFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchFollowSystem == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView darkModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      CanvasClipTextView finishedText = ViewBindings.findChildViewById(rootView, id);
      if (finishedText == null) {
        break missingId;
      }

      id = R.id.tv_follow_system_desc;
      TextView followSystemDescText = ViewBindings.findChildViewById(rootView, id);
      if (followSystemDescText == null) {
        break missingId;
      }

      id = R.id.tv_follow_system_title;
      TextView followSystemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (followSystemTitleText == null) {
        break missingId;
      }

      id = R.id.tv_manual_select;
      TextView manualSelectText = ViewBindings.findChildViewById(rootView, id);
      if (manualSelectText == null) {
        break missingId;
      }

      id = R.id.tv_normal_mode;
      TextView normalModeText = ViewBindings.findChildViewById(rootView, id);
      if (normalModeText == null) {
        break missingId;
      }

      // Like the field comment says, this id comes from another generated R class, unlike its
      // neighbours.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast only after all lookups have passed. A missing view is therefore reported
      // ahead of a root that is not a ConstraintLayout; the latter fails here with
      // ClassCastException.
      return new DarkModeBinding((ConstraintLayout) rootView, barrierBottom, divider, backIcon,
          darkSelectedIcon, normalSelectedIcon, layoutDarkMode, layoutNormalMode,
          switchFollowSystem, darkModeLabel, finishedText, followSystemDescText,
          followSystemTitleText, manualSelectText, normalModeText, titleText, topDivider);
    }
    // getResourceName returns the full name in the form package:type/entry. For example, if
    // iv_back is absent, id still holds R.id.iv_back, and the message ends with
    // "<package>:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException rather than returning null, which keeps the
    // @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
