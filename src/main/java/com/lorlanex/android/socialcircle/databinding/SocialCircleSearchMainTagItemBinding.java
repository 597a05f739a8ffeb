/*
 * Wraps a main-page search tag whose layout is a single TextView, so the root and the tag name are
 * the same view.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_search_main_tag_item: tvTagName.
 */
public final class SocialCircleSearchMainTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTagName;

  private SocialCircleSearchMainTagItemBinding(@NonNull TextView root) {
    this.rootView = root;
    // No lookup is needed: tvTagName is the root itself, so setting its text changes what getRoot
    // returns too.
    this.tvTagName = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCircleSearchMainTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleSearchMainTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; it is added afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_search_main_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleSearchMainTagItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the layout's root is a TextView.
    return new SocialCircleSearchMainTagItemBinding((TextView) rootView);
  }
}
