/*
 * Gives access to the RecyclerView of a post list screen whose root is a PageRefreshLayout from
 * the BRV library, which wraps the list for refreshing and paging. The constructor finds the list
 * by id once. getRoot returns the refresh layout itself, so callers drive refreshing and loading
 * through getRoot() and fill rows through rv.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.tiku.fireman.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Binding for social_circle_post_list_fragment: rv.
 */
public class SocialCirclePostListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected SocialCirclePostListFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.rv = root.findViewById(R.id.rv);
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    // The layout's top element must be a PageRefreshLayout, or this cast throws.
    return (PageRefreshLayout) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params apply, then added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostListFragmentBinding bind(@NonNull View rootView) {
    return new SocialCirclePostListFragmentBinding(null, rootView);
  }
}
