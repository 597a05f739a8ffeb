/*
 * Binds the post-detail page shown to users without access: a paging refresh container, a list and
 * a join button, plus a stored post and a page model. Setting the page model registers a change
 * listener and runs executeBindings at once, and executeBindings alone decides whether the join
 * button shows, so the button follows the model both on set and on each later change.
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
import com.lorlanex.android.socialcircle.data.entity.PostDetailNoAuthModel;

/**
 * Binding for fragment_post_detail_no_auth: page, rv, joinCircle; variables post and itemModel.
 */
public class FragmentPostDetailNoAuthBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView joinCircle;

  /**
   * Only stored and read back; no view depends on it here.
   */
  @Nullable
  private PostModel mPost;

  protected FragmentPostDetailNoAuthBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.page = root.findViewById(R.id.page);
    this.rv = root.findViewById(R.id.rv);
    this.joinCircle = root.findViewById(R.id.join_circle);
  }

  /** The post the page shows. */
  public void setPost(@Nullable PostModel post) {
    // Stores the reference without touching any view.
    mPost = post;
  }

  @Nullable
  public PostModel getPost() {
    return mPost;
  }

  /**
   * Null until setItemModel runs; executeBindings reads it each time to pick the join button's
   * visibility.
   */
  @Nullable
  private PostDetailNoAuthModel mItemModel;

  /** The page's model; the join button shows while the user may not see the whole post, following its changes. */
  public void setItemModel(@Nullable PostDetailNoAuthModel itemModel) {
    mItemModel = itemModel;
    // A null model registers nothing; the immediate refresh below still runs and shows the button.
    if (itemModel != null) {
      // Hooks executeBindings to the model's changes; nothing here unregisters it when a different
      // model is set later.
      itemModel.addOnChangeListener(this::executeBindings);
    }
    // Runs at once so the button matches the new model without waiting for its first change.
    executeBindings();
  }

  @Nullable
  public PostDetailNoAuthModel getItemModel() {
    return mItemModel;
  }

  @Override
  protected void executeBindings() {
    PostDetailNoAuthModel model = mItemModel;
    // Trace: no model, or hasAuth false, gives VISIBLE; only a non-null model with hasAuth true
    // gives GONE, which also removes the button's space from the layout.
    joinCircle.setVisibility(model != null && model.hasAuth ? View.GONE : View.VISIBLE);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentPostDetailNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailNoAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_detail_no_auth, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailNoAuthBinding bind(@NonNull View rootView) {
    // No binding component; the constructor finds page, rv and joinCircle by id.
    return new FragmentPostDetailNoAuthBinding(null, rootView);
  }
}
