/*
 * View binding for the layout activity_challenge_match. It inflates the layout and keeps typed
 * references to its nine views under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up each id in a fixed order. bind either builds the binding or throws
 * NullPointerException naming the first id it could not find. The references are final and set
 * once in the private constructor, so a binding always matches the single view tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ChallengeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgMatchAvatar;

  @NonNull
  public final ImageView ivBgUserAvatar;

  @NonNull
  public final CircleImageView ivMatchAvatar;

  @NonNull
  public final ImageView ivMatchProgress;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvMatchTips;

  @NonNull
  public final MediumBoldTextView tvUsername;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ChallengeMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgMatchAvatar, @NonNull ImageView ivBgUserAvatar,
      @NonNull CircleImageView ivMatchAvatar, @NonNull ImageView ivMatchProgress,
      @NonNull ImageView ivStatus, @NonNull CircleImageView ivUserAvatar,
      @NonNull TitleBar titleBar, @NonNull MediumBoldTextView tvMatchTips,
      @NonNull MediumBoldTextView tvUsername) {
    this.rootView = rootView;
    this.ivBgMatchAvatar = ivBgMatchAvatar;
    this.ivBgUserAvatar = ivBgUserAvatar;
    this.ivMatchAvatar = ivMatchAvatar;
    this.ivMatchProgress = ivMatchProgress;
    this.ivStatus = ivStatus;
    this.ivUserAvatar = ivUserAvatar;
    this.titleBar = titleBar;
    this.tvMatchTips = tvMatchTips;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done below. This way bind always receives
    // the inflated root rather than the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_challenge_match, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block, and id still holds the id that was not
    // found, for the error message below.
    missingId: {
      id = R.id.iv_bg_match_avatar;
      ImageView ivBgMatchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMatchAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_user_avatar;
      ImageView ivBgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_match_avatar;
      CircleImageView ivMatchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAvatar == null) {
        break missingId;
      }

      id = R.id.iv_match_progress;
      ImageView ivMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchProgress == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // This id is taken from the com.beizi.fusion R class rather than the app's own, so the
      // layout's title bar must use that resource id.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_match_tips;
      MediumBoldTextView tvMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTips == null) {
        break missingId;
      }

      id = R.id.tv_username;
      MediumBoldTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChallengeMatchBinding((ConstraintLayout) rootView, ivBgMatchAvatar,
          ivBgUserAvatar, ivMatchAvatar, ivMatchProgress, ivStatus, ivUserAvatar, titleBar,
          tvMatchTips, tvUsername);
    }
    // getResourceName turns the int id into a readable name of the form package:id/name, so the
    // message shows which view is missing, such as id/iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
