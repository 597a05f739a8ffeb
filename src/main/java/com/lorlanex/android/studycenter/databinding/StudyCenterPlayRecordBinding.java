/*
 * Binds study_center_play_record, a LinearLayout with an avatar image, title and description texts
 * and a plain view named viewAction. bind checks iv_teacher_avatar, tv_description, tv_title and
 * view_action in that order and throws a NullPointerException for the first one not found. A
 * layout missing two of them therefore reports only the earlier one.
 */
package com.lorlanex.android.studycenter.databinding;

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
 * Binding for study_center_play_record: ivTeacherAvatar, tvDescription, tvTitle, viewAction.
 */
public final class StudyCenterPlayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View; bind does not narrow it to any widget type.
   */
  @NonNull
  public final View viewAction;

  private StudyCenterPlayRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeacherAvatar, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View viewAction) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterPlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.study_center_play_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterPlayRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Leaving this labeled block by break lands on the throw after it; normal completion returns
    // from inside it.
    missingId: {
      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_action;
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Wraps the four found children; the root cast throws ClassCastException when the layout
      // root is not a LinearLayout.
      return new StudyCenterPlayRecordBinding((LinearLayout) rootView, ivTeacherAvatar, tvDescription, tvTitle, viewAction);
    }
    // getResourceName gives the full name, package:id/entry, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
