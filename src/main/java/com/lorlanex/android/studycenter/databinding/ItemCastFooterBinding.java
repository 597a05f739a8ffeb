/*
 * Wraps the cast list footer, whose root is itself the only TextView. bind performs no lookups,
 * and the root is also the view whose text is set.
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
 * Binding for item_cast_footer: the root only.
 */
public final class ItemCastFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCastFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cast_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastFooterBinding bind(@NonNull View rootView) {
    // The cast is the only check: any root that is not a TextView fails here with
    // ClassCastException.
    return new ItemCastFooterBinding((TextView) rootView);
  }
}
