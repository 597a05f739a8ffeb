/*
 * Wraps one selectable tag on the publish page: a LinearLayout root with a text view for the tag's
 * content, looked up once. Callers fill the text and attach any click handling.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_post_publish_tag_item: tvTagContent.
 */
public final class SocialCirclePostPublishTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagContent;

  private SocialCirclePostPublishTagItemBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    // The lookup happens once, so later layout changes to the root are not reflected in the field.
    this.tvTagContent = root.findViewById(R.id.tv_tag_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCirclePostPublishTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostPublishTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent can supply layout params; it is added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_publish_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostPublishTagItemBinding bind(@NonNull View rootView) {
    // Wrapping a root that is not a LinearLayout fails here with ClassCastException.
    return new SocialCirclePostPublishTagItemBinding((LinearLayout) rootView);
  }
}
