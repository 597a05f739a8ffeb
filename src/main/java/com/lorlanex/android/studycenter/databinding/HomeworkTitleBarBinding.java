/*
 * Inflates or wraps the homework title bar layout and keeps direct references to its LinearLayout
 * root and its two text views. Both inflate overloads end in bind. bind looks each child up once,
 * so callers read the public fields instead of searching the tree. If a child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for homework_title_bar: tvTitle, titleRightView.
 */
public final class HomeworkTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView titleRightView;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private HomeworkTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView titleRightView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.titleRightView = titleRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view below lets the parent supply layout
    // params while this method controls attaching. When attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.homework_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.title_right_view;
      TextView titleRightView = ViewBindings.findChildViewById(rootView, id);
      if (titleRightView == null) {
        break missingId;
      }

      return new HomeworkTitleBarBinding((LinearLayout) rootView, tvTitle, titleRightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
