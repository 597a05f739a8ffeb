/*
 * Binds the fragment_challenge_home layout's fifteen required child views, plus its
 * ConstraintLayout root, to typed fields. inflate creates the tree and passes its root to bind.
 * bind looks up each child by id in the order the fields are declared, and only if all fifteen are
 * found does it call the private constructor. If any is missing it throws a NullPointerException
 * naming that id, so a binding never holds a null field. The root and the two nested
 * ConstraintLayouts are distinct objects: the nested ones are found by lookup, the root by a cast.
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
import com.lorlanex.android.tiku.common.ui.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChallengeHomeBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found from iv_avatar and typed as CircleImageView, so a plain ImageView at that id fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView pkTipsImage;

  @NonNull
  public final ImageView singleMachineTipsImage;

  /**
   * Found from layout_pk. It sits below the root, which is why it can be found by lookup, unlike
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout pkLayout;

  @NonNull
  public final ConstraintLayout singleMachineLayout;

  /**
   * Found from the id tv1.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView challengePkText;

  /**
   * Found from tv_challenge_rank, a different id from the one behind singleMachineRankText.
   */
  @NonNull
  public final TextView challengeRankText;

  @NonNull
  public final TextView challengeSingleMachineText;

  @NonNull
  public final TextView countsText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView pkTipsText;

  /**
   * Found from tv_single_machine_challenge_rank.
   */
  @NonNull
  public final TextView singleMachineRankText;

  @NonNull
  public final TextView singleMachineTipsText;

  @NonNull
  public final TextView userNameText;

  /**
   * Only bind calls this constructor, and only after all fifteen lookups succeed, so each field is
   * set once and is never null.
   */
  private FragmentChallengeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView pkTipsImage,
      @NonNull ImageView singleMachineTipsImage, @NonNull ConstraintLayout pkLayout,
      @NonNull ConstraintLayout singleMachineLayout, @NonNull TextView firstText,
      @NonNull TextView challengePkText, @NonNull TextView challengeRankText,
      @NonNull TextView challengeSingleMachineText, @NonNull TextView countsText,
      @NonNull TextView daysText, @NonNull TextView pkTipsText,
      @NonNull TextView singleMachineRankText, @NonNull TextView singleMachineTipsText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.pkTipsImage = pkTipsImage;
    this.singleMachineTipsImage = singleMachineTipsImage;
    this.pkLayout = pkLayout;
    this.singleMachineLayout = singleMachineLayout;
    this.firstText = firstText;
    this.challengePkText = challengePkText;
    this.challengeRankText = challengeRankText;
    this.challengeSingleMachineText = challengeSingleMachineText;
    this.countsText = countsText;
    this.daysText = daysText;
    this.pkTipsText = pkTipsText;
    this.singleMachineRankText = singleMachineRankText;
    this.singleMachineTipsText = singleMachineTipsText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent without attaching, and the add below attaches
    // only when asked. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_challenge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to the error below.
    int id;
    // Lookups follow field order, and the first absent id wins. For example, if both tv_counts and
    // tv_days are missing, only tv_counts is named, because the break skips every later lookup.
    missingId: {
      id = R.id.iv_avatar;
      // A view of the wrong class at an id throws ClassCastException here instead of reaching the
      // missing-view error.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_pk_tips;
      ImageView pkTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (pkTipsImage == null) {
        break missingId;
      }

      id = R.id.iv_single_machine_tips;
      ImageView singleMachineTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (singleMachineTipsImage == null) {
        break missingId;
      }

      id = R.id.layout_pk;
      ConstraintLayout pkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkLayout == null) {
        break missingId;
      }

      id = R.id.layout_single_machine;
      ConstraintLayout singleMachineLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMachineLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_pk;
      TextView challengePkText = ViewBindings.findChildViewById(rootView, id);
      if (challengePkText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_rank;
      TextView challengeRankText = ViewBindings.findChildViewById(rootView, id);
      if (challengeRankText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_single_machine;
      TextView challengeSingleMachineText = ViewBindings.findChildViewById(rootView, id);
      if (challengeSingleMachineText == null) {
        break missingId;
      }

      id = R.id.tv_counts;
      TextView countsText = ViewBindings.findChildViewById(rootView, id);
      if (countsText == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.tv_pk_tips;
      TextView pkTipsText = ViewBindings.findChildViewById(rootView, id);
      if (pkTipsText == null) {
        break missingId;
      }

      id = R.id.tv_single_machine_challenge_rank;
      TextView singleMachineRankText = ViewBindings.findChildViewById(rootView, id);
      if (singleMachineRankText == null) {
        break missingId;
      }

      id = R.id.tv_single_machine_tips;
      TextView singleMachineTipsText = ViewBindings.findChildViewById(rootView, id);
      if (singleMachineTipsText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChallengeHomeBinding((ConstraintLayout) rootView, avatarImage, pkTipsImage,
          singleMachineTipsImage, pkLayout, singleMachineLayout, firstText, challengePkText,
          challengeRankText, challengeSingleMachineText, countsText, daysText, pkTipsText,
          singleMachineRankText, singleMachineTipsText, userNameText);
    }
    // id still holds the value set just before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
