/*
 * Holds the title and tag list of one tag group on the publish page, each found by id once in the
 * constructor. Nothing is bound here: callers set tvTitle's text and give tagRv its adapter and
 * layout manager.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_post_publish_tag_group: tvTitle, tagRv.
 */
public final class SocialCirclePostPublishTagGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView tagRv;

  /**
   * findViewById returns null for an id absent from the layout, so a missing view surfaces only
   * when its field is first used.
   */
  private SocialCirclePostPublishTagGroupBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tagRv = root.findViewById(R.id.tag_rv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCirclePostPublishTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostPublishTagGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent can supply layout params; it is added to parent by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_publish_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostPublishTagGroupBinding bind(@NonNull View rootView) {
    // bind only wraps an existing root, which must be a LinearLayout for the cast to succeed.
    return new SocialCirclePostPublishTagGroupBinding((LinearLayout) rootView);
  }
}
