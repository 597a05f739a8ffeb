/*
 * Binds the search screen's view tree: a date-search text, a tag title and a tag list, plus the
 * search bar, which is an included layout wrapped in its own binding. Instances come from inflate,
 * which delegates to bind, or from bind on a tree already inflated, and both resolve every field
 * in the constructor.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.tiku.fireman.R;

/**
 * Binding for activity_social_circle_search: tvSearchByDate, tvTagTitle, rvTag.
 */
public class ActivitySocialCircleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchByDate;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SocialCircleSearchBarBinding searchBar;

  protected ActivitySocialCircleSearchBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The included bar's root is found by search_bar and wrapped in SocialCircleSearchBarBinding,
    // so its children are reached through searchBar, not through fields of this class.
    this.searchBar = SocialCircleSearchBarBinding.bind(root.findViewById(R.id.search_bar));
    this.tvSearchByDate = root.findViewById(R.id.tv_search_by_date);
    this.tvTagTitle = root.findViewById(R.id.tv_tag_title);
    this.rvTag = root.findViewById(R.id.rv_tag);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Requires the layout root to be a LinearLayout; any other root type makes this cast throw.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivitySocialCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialCircleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while returning the layout
    // root itself.
    View root = inflater.inflate(R.layout.activity_social_circle_search, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must pass a non-null parent, as it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialCircleSearchBinding bind(@NonNull View rootView) {
    // Both inflate overloads end here, so this is the one place a new instance is built.
    return new ActivitySocialCircleSearchBinding(null, rootView);
  }
}
