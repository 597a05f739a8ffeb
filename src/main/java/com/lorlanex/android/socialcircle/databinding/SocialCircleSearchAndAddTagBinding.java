/*
 * Collects the views of the search-and-add-tag page: a search field with clear, cancel and confirm
 * actions, labels for searching and for signing a new tag, a related-tag list, and a paged list
 * inside a PageRefreshLayout. All views are found by id once, at construction. The binding
 * declares no variables, so the page code sets every text, listener and adapter itself.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.tiku.fireman.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Binding for social_circle_search_and_add_tag: searchLayout, etSearch, ivClearSearch, tvCancel, tvConfirm, tvSearchTag, tvSignNewTag, relativeTagRv, scrollContainer, rv.
 */
public class SocialCircleSearchAndAddTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearchTag;

  @NonNull
  public final TextView tvSignNewTag;

  @NonNull
  public final RecyclerView relativeTagRv;

  @NonNull
  public final PageRefreshLayout scrollContainer;

  @NonNull
  public final RecyclerView rv;

  /**
   * The last argument 0 tells ViewDataBinding there are no observable fields to track; any id
   * missing from the layout leaves its field null.
   */
  protected SocialCircleSearchAndAddTagBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.searchLayout = root.findViewById(R.id.search_layout);
    this.etSearch = root.findViewById(R.id.et_search);
    this.ivClearSearch = root.findViewById(R.id.iv_clear_search);
    this.tvCancel = root.findViewById(R.id.tv_cancel);
    this.tvConfirm = root.findViewById(R.id.tv_confirm);
    this.tvSearchTag = root.findViewById(R.id.tv_search_tag);
    this.tvSignNewTag = root.findViewById(R.id.tv_sign_new_tag);
    this.relativeTagRv = root.findViewById(R.id.relative_tag_rv);
    this.scrollContainer = root.findViewById(R.id.scroll_container);
    this.rv = root.findViewById(R.id.rv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast holds only while the layout's root is a LinearLayout.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleSearchAndAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleSearchAndAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; it is added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_search_and_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleSearchAndAddTagBinding bind(@NonNull View rootView) {
    // bind passes null as the binding component, so no custom binding adapters component is used.
    return new SocialCircleSearchAndAddTagBinding(null, rootView);
  }
}
