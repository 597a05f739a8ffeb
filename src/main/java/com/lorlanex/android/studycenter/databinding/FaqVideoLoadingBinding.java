/*
 * Wraps the faq_video_loading layout and exposes only its LinearLayout root. inflate builds the
 * tree and bind casts its root with no child lookups.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for faq_video_loading: the root only.
 */
public final class FaqVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FaqVideoLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below does any attaching and requires
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.faq_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqVideoLoadingBinding bind(@NonNull View rootView) {
    // This guard is needed because a null reference passes the cast without error and would
    // otherwise be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FaqVideoLoadingBinding((LinearLayout) rootView);
  }
}
