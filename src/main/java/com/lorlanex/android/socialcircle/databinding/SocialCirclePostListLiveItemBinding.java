/*
 * Wraps an inflated live-lesson item whose root is itself a PostLiveLessonView. It looks up no
 * child views and declares no variables, so showing the lesson is left entirely to that view.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import com.lorlanex.android.socialcircle.post.course.PostLiveLessonView;

/**
 * Binding for social_circle_post_list_live_item: a live lesson a post brings in; the view binds its course itself.
 */
public class SocialCirclePostListLiveItemBinding extends ViewDataBinding {
  protected SocialCirclePostListLiveItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  @NonNull
  public PostLiveLessonView getRoot() {
    // The cast gives callers the PostLiveLessonView's own methods; it throws ClassCastException if
    // bind was handed a root of another type.
    return (PostLiveLessonView) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostListLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostListLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the view is added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_list_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostListLiveItemBinding bind(@NonNull View rootView) {
    return new SocialCirclePostListLiveItemBinding(null, rootView);
  }
}
