/*
 * Wraps a text size setting item whose layout has no child views with ids, so the binding holds
 * only its LinearLayout root.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for social_circle_text_size_setting_item (no views with ids).
 */
public final class SocialCircleTextSizeSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SocialCircleTextSizeSettingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCircleTextSizeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleTextSizeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; it is added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_text_size_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleTextSizeSettingItemBinding bind(@NonNull View rootView) {
    // A null root fails here with "rootView" as the message instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new SocialCircleTextSizeSettingItemBinding((LinearLayout) rootView);
  }
}
