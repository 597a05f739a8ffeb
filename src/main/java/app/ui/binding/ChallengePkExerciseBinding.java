/*
 * Gives typed access to the views of the challenge PK exercise layout, so callers need no
 * findViewById calls of their own. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up fifteen required child views in a fixed order, stops at the first one it
 * cannot find and throws with that view's resource name. When every lookup succeeds, bind casts
 * the root to ConstraintLayout and builds the instance, whose fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ChallengePkExerciseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind, so it is the view to attach
   * to a window or return as a fragment's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerWhite;

  @NonNull
  public final CircleImageView ivPkAvatar;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvCountDownTime;

  @NonNull
  public final MediumBoldTextView tvPkRightCount;

  @NonNull
  public final TextView tvPkRightLabel;

  @NonNull
  public final TextView tvPkUsername;

  @NonNull
  public final MediumBoldTextView tvUserRightCount;

  @NonNull
  public final TextView tvUserRightLabel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores references.
   */
  private ChallengePkExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull View divider, @NonNull View dividerWhite,
      @NonNull CircleImageView ivPkAvatar, @NonNull CircleImageView ivUserAvatar,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
      @NonNull MediumBoldTextView tvCountDownTime, @NonNull MediumBoldTextView tvPkRightCount,
      @NonNull TextView tvPkRightLabel, @NonNull TextView tvPkUsername,
      @NonNull MediumBoldTextView tvUserRightCount, @NonNull TextView tvUserRightLabel,
      @NonNull TextView tvUsername, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.dividerWhite = dividerWhite;
    this.ivPkAvatar = ivPkAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvCountDownTime = tvCountDownTime;
    this.tvPkRightCount = tvPkRightCount;
    this.tvPkRightLabel = tvPkRightLabel;
    this.tvPkUsername = tvPkUsername;
    this.tvUserRightCount = tvUserRightCount;
    this.tvUserRightLabel = tvUserRightLabel;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengePkExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to be resolved
    // against; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengePkExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent; a given parent only supplies layout parameters, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_challenge_pk_exercise, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengePkExerciseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on null, so
    // execution falls past the block only on failure; success returns from inside it.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the local's type, so a view with the right id but another class throws
      // ClassCastException here instead of being reported as missing.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id is read from another package's R class; only its integer value matters, so the
      // divider is found only if the layout's view carries that same value.
      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_white;
      View dividerWhite = ViewBindings.findChildViewById(rootView, id);
      if (dividerWhite == null) {
        break missingId;
      }

      id = R.id.iv_pk_avatar;
      CircleImageView ivPkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPkAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      MediumBoldTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_right_count;
      MediumBoldTextView tvPkRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRightCount == null) {
        break missingId;
      }

      id = R.id.tv_pk_right_label;
      TextView tvPkRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_pk_username;
      TextView tvPkUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvPkUsername == null) {
        break missingId;
      }

      id = R.id.tv_user_right_count;
      MediumBoldTextView tvUserRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRightCount == null) {
        break missingId;
      }

      id = R.id.tv_user_right_label;
      TextView tvUserRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Also taken from a different package's R class, under the same rule: the HackyViewPager is
      // found only if its id in this layout has this integer value.
      id = com.tanodxyz.itext722g.R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here, after all fifteen lookups have passed.
      return new ChallengePkExerciseBinding((ConstraintLayout) rootView, btnSubmit, divider,
          dividerWhite, ivPkAvatar, ivUserAvatar, seekBar, titleBar, tvCountDownTime, tvPkRightCount,
          tvPkRightLabel, tvPkUsername, tvUserRightCount, tvUserRightLabel, tvUsername, viewPager);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into package:type/name, so a missing submit button is reported by a name ending in
    // id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
