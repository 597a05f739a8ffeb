/*
 * Holds the post-detail screen's title bar, state layout and fragment container, each found by id
 * when the binding is built, and also keeps a post value that callers store and read back. inflate
 * inflates the layout and delegates to bind, and bind alone runs the constructor, so both paths
 * give a fully resolved instance.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.drake.statelayout.StateLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.socialcircle.data.entity.PostModel;

/**
 * Binding for activity_post_detail: titleBar, stateLayout, fragmentContainer; variable post.
 */
public class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Null until setPost is called; getPost returns whatever was stored last, null included.
   */
  @Nullable
  private PostModel mPost;

  protected ActivityPostDetailBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleBar = root.findViewById(R.id.title_bar);
    this.stateLayout = root.findViewById(R.id.state_layout);
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
  }

  /** The post the page shows. */
  public void setPost(@Nullable PostModel post) {
    // Only stores the reference: no view is refreshed, so showing the post's data is left to the
    // caller.
    mPost = post;
  }

  @Nullable
  public PostModel getPost() {
    return mPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The null binding component means no component is used; the constructor does every lookup.
    return new ActivityPostDetailBinding(null, rootView);
  }
}
