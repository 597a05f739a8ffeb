/*
 * Wraps a layout whose root FrameLayout is its only bound view;
 * LayoutPreClassQuestionHeaderBinding also uses it to wrap an included anchor view. Since no
 * children are looked up, bind only checks for null and casts.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_menu_anchor, which binds only its root.
 */
public final class LayoutMenuAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMenuAnchorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attaching, it must be non-null.
    View root = inflater.inflate(R.layout.layout_menu_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuAnchorBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the one missing-view case, and it is reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view that is not a FrameLayout fails here with ClassCastException.
    return new LayoutMenuAnchorBinding((FrameLayout) rootView);
  }
}
