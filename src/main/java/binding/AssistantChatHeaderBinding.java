/*
 * Wraps the inflated assistant_chat_header layout and keeps typed references to its eight child
 * views, so callers reach them without repeated lookups. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up each child by ID in a fixed order and stops at the first
 * one it cannot find, throwing an exception that carries that ID's resource name. Only when every
 * child is found does it cast the root to LinearLayout and build the binding.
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

/**
 * Binding for assistant_chat_header: back, the teacher's avatar, name and switch arrow with the questions
 * left, clearing the record and the collected messages.
 */
public final class AssistantChatHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final ImageView headerCollect;

  @NonNull
  public final TextView headerIvClearRecord;

  @NonNull
  public final ImageView headerIvRoleAvatar;

  @NonNull
  public final TextView headerTvRoleName;

  @NonNull
  public final TextView headerTvUserRightCount;

  @NonNull
  public final ImageView ivHeaderArrowDown;

  @NonNull
  public final LinearLayout layoutHeaderCenter;

  private AssistantChatHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerBack,
      @NonNull ImageView headerCollect, @NonNull TextView headerIvClearRecord,
      @NonNull ImageView headerIvRoleAvatar, @NonNull TextView headerTvRoleName,
      @NonNull TextView headerTvUserRightCount, @NonNull ImageView ivHeaderArrowDown,
      @NonNull LinearLayout layoutHeaderCenter) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerCollect = headerCollect;
    this.headerIvClearRecord = headerIvClearRecord;
    this.headerIvRoleAvatar = headerIvRoleAvatar;
    this.headerTvRoleName = headerTvRoleName;
    this.headerTvUserRightCount = headerTvUserRightCount;
    this.ivHeaderArrowDown = ivHeaderArrowDown;
    this.layoutHeaderCenter = layoutHeaderCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by hand below, so bind always receives the inflated root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.assistant_chat_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it;
      // the one-argument inflate passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantChatHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared throw below while id still
    // holds the view that was not found; for example, if header_collect is absent, id equals
    // R.id.header_collect when the block exits.
    missingId: {
      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }
      id = R.id.header_collect;
      ImageView headerCollect = ViewBindings.findChildViewById(rootView, id);
      if (headerCollect == null) {
        break missingId;
      }
      id = R.id.header_iv_clear_record;
      TextView headerIvClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (headerIvClearRecord == null) {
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
      id = R.id.iv_header_arrow_down;
      ImageView ivHeaderArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderArrowDown == null) {
        break missingId;
      }
      id = R.id.layout_header_center;
      LinearLayout layoutHeaderCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderCenter == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; a root of another type fails
      // here with ClassCastException, after all the child lookups have passed.
      return new AssistantChatHeaderBinding((LinearLayout) rootView, headerBack, headerCollect,
          headerIvClearRecord, headerIvRoleAvatar, headerTvRoleName, headerTvUserRightCount,
          ivHeaderArrowDown, layoutHeaderCenter);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
