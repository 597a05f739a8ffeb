/*
 * Binds schedule_homework_item, a LinearLayout with a title text and a FrameLayout named
 * webContainer. Both inflate overloads finish in bind, which requires title_view and then
 * web_container and throws for the first absent one. The binding adds nothing to the container
 * itself.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * Binding for schedule_homework_item: titleView, webContainer.
 */
public final class ScheduleHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Exposed as a FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout webContainer;

  private ScheduleHomeworkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, gives the root its layout params; attachment is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleHomeworkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A break from this block skips construction and jumps to the throw.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ScheduleHomeworkItemBinding((LinearLayout) rootView, titleView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
