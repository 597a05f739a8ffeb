/*
 * Wraps the inflated assistant_chat_role layout and keeps typed references to its avatar image and
 * two text views. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then hand the root to bind. bind finds each child by ID and throws an exception
 * naming the first one missing; otherwise it casts the root to LinearLayout and returns the
 * binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/** Binding for assistant_chat_role: the teacher's large avatar and name. */
public final class AssistantChatRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoleAvatar;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUserRightCount;

  private AssistantChatRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRoleAvatar,
      @NonNull TextView tvRoleName, @NonNull TextView tvUserRightCount) {
    this.rootView = rootView;
    this.tvUserRightCount = tvUserRightCount;
    this.ivRoleAvatar = ivRoleAvatar;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantChatRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_chat_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantChatRoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, then name, then count, and the first null exits the block with id naming
    // that view; views after it are not searched, so the exception reports only the first missing
    // one.
    missingId: {
      id = R.id.iv_role_avatar;
      ImageView ivRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleAvatar == null) {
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
      // The root must be a LinearLayout for this cast; a root of another type throws
      // ClassCastException even when all three children exist.
      return new AssistantChatRoleBinding((LinearLayout) rootView, ivRoleAvatar, tvRoleName, tvUserRightCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
