/*
 * Binds the home exam list item: a ConstraintLayout root with two barriers, an apply text, an
 * avatar group of four images plus a more image, count, time and title texts, and a plain view3.
 * Both inflate paths inflate home_item_exam and call bind. bind looks up the thirteen child views
 * in declaration order and throws on the first one absent. The barrier and tv_title ids come from
 * the imported resource class, while all the others are read from the fully qualified one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.tanodxyz.itext722g.R;

public final class HomeItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView btnApply;

  /**
   * A nested ConstraintLayout; the avatar images are still found by searching from the item root,
   * not from inside this group.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivAvatarMore;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as MediumBoldTextView; if the view with this id is another TextView type, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View view3;

  private HomeItemExamBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull TextView btnApply,
      @NonNull ConstraintLayout clAvatar, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4,
      @NonNull ImageView ivAvatarMore, @NonNull TextView tvApplyCount, @NonNull TextView tvTime,
      @NonNull MediumBoldTextView tvTitle, @NonNull View view3) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.btnApply = btnApply;
    this.clAvatar = clAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatarMore = ivAvatarMore;
    this.tvApplyCount = tvApplyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent for layout params; callers add it to a container
    // themselves.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static HomeItemExamBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item is not added during inflation. When attachToParent is
    // true, the parent, which must then be non-null, gets it via addView.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemExamBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out, so later ids are never checked and
    // the constructor is skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_avatar_1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_avatar_2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_avatar_3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_avatar_4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_avatar_more;
      ImageView ivAvatarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMore == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and the thirteen found views follow in constructor
      // order. That order must match the parameter list, since several views share a type and a
      // swap would still compile.
      return new HomeItemExamBinding((ConstraintLayout) rootView, barrier, barrierBottom, btnApply,
          clAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivAvatarMore, tvApplyCount, tvTime,
          tvTitle, view3);
    }
    // id is whatever was assigned last before the break; for example a missing iv_avatar_3 is
    // reached after six successful lookups, and the message names iv_avatar_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
