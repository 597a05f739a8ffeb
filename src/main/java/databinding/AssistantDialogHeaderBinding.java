/*
 * Wraps the assistant dialog header layout, either inflating it or taking an existing view, and
 * holds six of its child views as typed final fields beside a LinearLayout root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. An instance
 * therefore either holds all six views or is never created. bind checks the IDs in a fixed order
 * and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for assistant_dialog_header: the assistant dialog's header, the teacher, the questions left, clear, collect and close.
 */
public final class AssistantDialogHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerIvClearRecord;

  @NonNull
  public final ImageView headerIvClose;

  @NonNull
  public final ImageView headerIvCollect;

  @NonNull
  public final ImageView headerIvRoleAvatar;

  @NonNull
  public final TextView headerTvRoleName;

  @NonNull
  public final TextView headerTvUserRightCount;

  /**
   * Called only from bind, after all six lookups have returned non-null, so no field is ever null.
   */
  private AssistantDialogHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerIvClearRecord, @NonNull ImageView headerIvClose, @NonNull ImageView headerIvCollect, @NonNull ImageView headerIvRoleAvatar, @NonNull TextView headerTvRoleName, @NonNull TextView headerTvUserRightCount) {
    this.rootView = rootView;
    this.headerIvClearRecord = headerIvClearRecord;
    this.headerIvClose = headerIvClose;
    this.headerIvCollect = headerIvCollect;
    this.headerIvRoleAvatar = headerIvRoleAvatar;
    this.headerTvRoleName = headerTvRoleName;
    this.headerTvUserRightCount = headerTvUserRightCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is built without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the layout parameters, and
    // attaching is done below. Passing true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.assistant_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantDialogHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A break skips the return and lands after the block with id still holding the ID just tried.
    // For example, if header_iv_clear_record is found but header_iv_close is not, the message
    // names header_iv_close.
    missingId: {
      id = R.id.header_iv_clear_record;
      TextView headerIvClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (headerIvClearRecord == null) {
        break missingId;
      }
      id = R.id.header_iv_close;
      ImageView headerIvClose = ViewBindings.findChildViewById(rootView, id);
      if (headerIvClose == null) {
        break missingId;
      }
      id = R.id.header_iv_collect;
      ImageView headerIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (headerIvCollect == null) {
        break missingId;
      }
      id = R.id.header_iv_role_avatar;
      ImageView headerIvRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerIvRoleAvatar == null) {
        break missingId;
      }
      id = R.id.header_tv_role_name;
      TextView headerTvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (headerTvRoleName == null) {
        break missingId;
      }
      id = R.id.header_tv_user_right_count;
      TextView headerTvUserRightCount = ViewBindings.findChildViewById(rootView, id);
      if (headerTvUserRightCount == null) {
        break missingId;
      }
      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AssistantDialogHeaderBinding((LinearLayout) rootView, headerIvClearRecord, headerIvClose, headerIvCollect, headerIvRoleAvatar, headerTvRoleName, headerTvUserRightCount);
    }
    // getResourceName gives a name of the form package:id/entry, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
