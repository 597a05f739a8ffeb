/*
 * Binds the act_estimate_share layout: a NestedScrollView root holding a guideline, four image
 * views, a score text and two CanvasClipTextView actions. Both inflate overloads end in bind,
 * which resolves the eight children in declaration order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class EstimateShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Guideline only positions other views in a ConstraintLayout, but bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView shareBackground;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView miniProgramCode;

  @NonNull
  public final CanvasClipTextView savePictureText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView shareTextImage;

  @NonNull
  public final CanvasClipTextView shareWechatFriendText;

  private EstimateShareBinding(@NonNull NestedScrollView rootView, @NonNull Guideline guideLine,
      @NonNull ImageView shareBackground, @NonNull ImageView closeButton,
      @NonNull ImageView miniProgramCode, @NonNull CanvasClipTextView savePictureText,
      @NonNull TextView scoreText, @NonNull ImageView shareTextImage,
      @NonNull CanvasClipTextView shareWechatFriendText) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.shareBackground = shareBackground;
    this.closeButton = closeButton;
    this.miniProgramCode = miniProgramCode;
    this.savePictureText = savePictureText;
    this.scoreText = scoreText;
    this.shareTextImage = shareTextImage;
    this.shareWechatFriendText = shareWechatFriendText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the root is inflated detached and its LayoutParams from
    // the layout file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so bind always
    // receives the inflated root itself and not the parent. A true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.act_estimate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any lookup leaves id on the child that was not found. The statements after this
    // block turn that id into a readable name for the exception.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_bg_share;
      ImageView shareBackground = ViewBindings.findChildViewById(rootView, id);
      if (shareBackground == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_mini_program_code;
      ImageView miniProgramCode = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramCode == null) {
        break missingId;
      }

      id = R.id.tv_save_picture;
      CanvasClipTextView savePictureText = ViewBindings.findChildViewById(rootView, id);
      if (savePictureText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      // The declared type is ImageView regardless of the id's prefix. findChildViewById infers its
      // return type from this variable, so a view of another class under this id fails with
      // ClassCastException at the assignment, not with the missing-view message.
      ImageView shareTextImage = ViewBindings.findChildViewById(rootView, id);
      if (shareTextImage == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_friend;
      CanvasClipTextView shareWechatFriendText = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriendText == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView succeeds only when the bound view is that scroll
      // container. It is cast only after all eight children are found.
      return new EstimateShareBinding((NestedScrollView) rootView, guideLine, shareBackground,
          closeButton, miniProgramCode, savePictureText, scoreText, shareTextImage,
          shareWechatFriendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
