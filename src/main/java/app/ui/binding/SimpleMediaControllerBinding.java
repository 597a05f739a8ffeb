/*
 * Collects the nine views of a media controller layout rooted in a RelativeLayout: three image
 * views, two nested relative layouts, a custom tips view, a seek bar and two time labels. Callers
 * get a binding either from inflate, which builds the layout detached and optionally adds it to a
 * parent, or from bind on a root they already hold. bind resolves the children in a fixed order
 * and stops at the first absent id, throwing with that id's resource name, so every public field
 * of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.ControllerTipsView;

public final class SimpleMediaControllerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnToggleScreen;

  @NonNull
  public final ImageView chkControllerStart;

  @NonNull
  public final RelativeLayout controllButtonView;

  @NonNull
  public final ImageView ivControllerNext;

  @NonNull
  public final RelativeLayout rlytControllerBottom;

  /**
   * Found under the id rlyt_tips_view, which differs from the field name; search by that id when
   * changing the layout.
   */
  @NonNull
  public final ControllerTipsView tipsView;

  /**
   * Found under the id sbar_controller.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Found under the id tv_controller_current_time; totalTime below uses tv_controller_total_time.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  /**
   * Private and assigning final fields once, so a binding always holds the nine views bind found
   * and never changes them.
   */
  private SimpleMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnToggleScreen, @NonNull ImageView chkControllerStart,
      @NonNull RelativeLayout controllButtonView, @NonNull ImageView ivControllerNext,
      @NonNull RelativeLayout rlytControllerBottom, @NonNull ControllerTipsView tipsView,
      @NonNull SeekBar seekBar, @NonNull TextView currentTime, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.btnToggleScreen = btnToggleScreen;
    this.chkControllerStart = chkControllerStart;
    this.controllButtonView = controllButtonView;
    this.ivControllerNext = ivControllerNext;
    this.rlytControllerBottom = rlytControllerBottom;
    this.tipsView = tipsView;
    this.seekBar = seekBar;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here makes inflate return the controller's root, which bind casts to
    // RelativeLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_simple_media_controller, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null on this path or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMediaControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the first missing view and
    // skips the rest.
    missingId: {
      id = R.id.btn_toggle_screen;
      // findChildViewById searches beneath rootView's children and never returns rootView itself.
      ImageView btnToggleScreen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnToggleScreen == null) {
        break missingId;
      }

      id = R.id.chk_controller_start;
      ImageView chkControllerStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chkControllerStart == null) {
        break missingId;
      }

      id = R.id.controll_button_view;
      RelativeLayout controllButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (controllButtonView == null) {
        break missingId;
      }

      id = R.id.iv_controller_next;
      ImageView ivControllerNext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivControllerNext == null) {
        break missingId;
      }

      id = R.id.rlyt_controller_bottom;
      RelativeLayout rlytControllerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlytControllerBottom == null) {
        break missingId;
      }

      id = R.id.rlyt_tips_view;
      ControllerTipsView tipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.sbar_controller;
      SeekBar seekBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_controller_current_time;
      TextView currentTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.tv_controller_total_time;
      TextView totalTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root of another class fails
      // here with ClassCastException.
      return new SimpleMediaControllerBinding((RelativeLayout) rootView, btnToggleScreen,
          chkControllerStart, controllButtonView, ivControllerNext, rlytControllerBottom, tipsView,
              seekBar, currentTime, totalTime);
    }
    // getResourceName gives the full name of the missing id for the message, and throws instead if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
