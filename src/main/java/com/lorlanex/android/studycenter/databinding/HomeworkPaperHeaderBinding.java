/*
 * Binds homework_paper_header: a LinearLayout root with two TextViews and an ImageView, all
 * required. bind checks title_view, count_down_time and then menu_view, and throws a
 * NullPointerException naming the first one absent. HomeworkLayoutBinding builds one of these from
 * its header_binding view.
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

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for homework_paper_header: titleView, countDownTime, menuView.
 */
public final class HomeworkPaperHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final ImageView menuView;

  private HomeworkPaperHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView countDownTime, @NonNull ImageView menuView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.countDownTime = countDownTime;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkPaperHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkPaperHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The addView step below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_paper_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkPaperHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // If count_down_time is absent, id was last set to R.id.count_down_time when the break fires.
    // The message then names count_down_time, even though title_view was found.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.menu_view;
      ImageView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeed. The cast requires the root to
      // be a LinearLayout.
      return new HomeworkPaperHeaderBinding((LinearLayout) rootView, titleView, countDownTime, menuView);
    }
    // The name lookup runs only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
