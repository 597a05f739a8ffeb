/*
 * Wraps the faq_video_error layout, whose root is a LinearLayout holding a required retry button.
 * Both inflate overloads end in bind, which looks up the button and casts the root, so a returned
 * binding holds both views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for faq_video_error: the root and its retry button.
 */
public final class FaqVideoErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  private FaqVideoErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.faq_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqVideoErrorBinding bind(@NonNull View rootView) {
    // This lookup calls findViewById directly and reports a miss with a fixed message, without
    // resolving the name from resources.
    Button btnRetry = rootView.findViewById(R.id.btn_retry);
    if (btnRetry == null) {
      throw new NullPointerException("Missing required view with ID: btn_retry");
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new FaqVideoErrorBinding((LinearLayout) rootView, btnRetry);
  }
}
