/*
 * Wraps one tag that has already been added on the publish page: a LinearLayout root with a single
 * text view for the tag's content. Callers set the text; the binding holds no data of its own.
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
 * Binding for social_circle_post_publish_tag_item_added: tvTagContent.
 */
public final class SocialCirclePostPublishTagItemAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagContent;

  /**
   * The text view is looked up once; a layout without tv_tag_content leaves the field null.
   */
  private SocialCirclePostPublishTagItemAddedBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.tvTagContent = root.findViewById(R.id.tv_tag_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCirclePostPublishTagItemAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostPublishTagItemAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent still supplies layout params; it is added afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_publish_tag_item_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostPublishTagItemAddedBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a LinearLayout, otherwise bind throws ClassCastException.
    return new SocialCirclePostPublishTagItemAddedBinding((LinearLayout) rootView);
  }
}
