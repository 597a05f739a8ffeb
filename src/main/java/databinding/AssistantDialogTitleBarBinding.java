/*
 * Wraps the assistant dialog title bar layout and exposes eight of its children as typed final
 * fields over a ConstraintLayout root. Four are image views, two are text views and two are
 * LinearLayout containers, each found by its own ID. Either inflate overload builds the view tree
 * and hands it to bind, which is the only path to the private constructor. bind checks every ID in
 * a fixed order before it builds anything, so a missing view yields an exception and never a
 * partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for assistant_dialog_title_bar: the assistant dialog's compact bar, the teacher (avatar, name, arrow, questions
 * left) and the actions (collect, close).
 */
public final class AssistantDialogTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get constraint-specific layout APIs
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHeaderArrowDown;

  @NonNull
  public final ImageView ivRoleAvatar;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUserRightCount;

  /**
   * Only bind calls this, passing the eight views in the same order as the parameters. The two
   * LinearLayout parameters sit between image and text views, so the arguments must keep that
   * order.
   */
  private AssistantDialogTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivCollect, @NonNull ImageView ivHeaderArrowDown, @NonNull ImageView ivRoleAvatar, @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutLeft, @NonNull TextView tvRoleName, @NonNull TextView tvUserRightCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivHeaderArrowDown = ivHeaderArrowDown;
    this.ivRoleAvatar = ivRoleAvatar;
    this.layoutActions = layoutActions;
    this.layoutLeft = layoutLeft;
    this.tvRoleName = tvRoleName;
    this.tvUserRightCount = tvUserRightCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantDialogTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root built with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantDialogTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; when requested, addView then attaches it. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.assistant_dialog_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantDialogTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump to the single throw below while id still
    // names that lookup. If iv_close and iv_collect are found but iv_header_arrow_down is not, the
    // exception names iv_header_arrow_down and the later five IDs are never tried.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }
      id = R.id.iv_header_arrow_down;
      ImageView ivHeaderArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderArrowDown == null) {
        break missingId;
      }
      id = R.id.iv_role_avatar;
      ImageView ivRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleAvatar == null) {
        break missingId;
      }
      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }
      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }
      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }
      id = R.id.tv_user_right_count;
      TextView tvUserRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRightCount == null) {
        break missingId;
      }
      // Throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new AssistantDialogTitleBarBinding((ConstraintLayout) rootView, ivClose, ivCollect, ivHeaderArrowDown, ivRoleAvatar, layoutActions, layoutLeft, tvRoleName, tvUserRightCount);
    }
    // The numeric ID is turned into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
