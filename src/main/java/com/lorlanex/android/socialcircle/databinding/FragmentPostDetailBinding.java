/*
 * Binds the post-detail fragment's view tree: a paging refresh container, a list and a
 * comment-entry text, each found by id in the constructor, together with a post value callers
 * store and read back. inflate inflates the layout and delegates to bind, the only place an
 * instance is built.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.lorlanex.android.socialcircle.data.entity.PostModel;

/**
 * Binding for fragment_post_detail: page, rv, tvCommentEntry; variables post.
 */
public class FragmentPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommentEntry;

  /**
   * Null until setPost is called; getPost returns the last stored value, null included.
   */
  @Nullable
  private PostModel mPost;

  protected FragmentPostDetailBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.page = root.findViewById(R.id.page);
    this.rv = root.findViewById(R.id.rv);
    this.tvCommentEntry = root.findViewById(R.id.tv_comment_entry);
  }

  /** The post the page shows. */
  public void setPost(@Nullable PostModel post) {
    // Only keeps the reference; no view is updated, so putting the post's data on screen is left
    // to the caller.
    mPost = post;
  }

  @Nullable
  public PostModel getPost() {
    return mPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The fragment layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params and the layout root is
    // what is returned.
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    // With no binding component, the constructor resolves all three fields by id.
    return new FragmentPostDetailBinding(null, rootView);
  }
}
