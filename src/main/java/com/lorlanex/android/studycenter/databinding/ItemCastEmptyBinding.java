/*
 * Wraps the empty-state item of the cast list, whose layout is a single TextView with no children
 * to look up. bind only casts the given view, so it never throws a missing-view error.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_cast_empty: the root only.
 */
public final class ItemCastEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCastEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cast_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastEmptyBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a TextView, for example when bind is given a
    // row from a different layout.
    return new ItemCastEmptyBinding((TextView) rootView);
  }
}
