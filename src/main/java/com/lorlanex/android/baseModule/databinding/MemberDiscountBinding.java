/*
 * Wraps the inflated member_discount layout, whose root is a LinearLayout, and hands that root out
 * through getRoot. Both inflate methods build the view from the layout and pass it to bind, which
 * casts the root and wraps it. Callers that already hold an inflated view can call bind directly.
 */
package com.lorlanex.android.baseModule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for member_discount, which binds only its root.
 */
public final class MemberDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MemberDiscountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params. The view is added
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.member_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDiscountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new MemberDiscountBinding((LinearLayout) rootView);
  }
}
