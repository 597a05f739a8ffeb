/*
 * Holds the search result page's views: an included search bar, a tab layout, a state layout and a
 * view pager. The search bar gets its own nested binding, reached through searchBar. Callers wire
 * the tabs to the pager and drive the state layout; the binding declares no variables.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.android.tiku.fireman.R;
import com.drake.statelayout.StateLayout;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Binding for social_circle_search_result_activity: tabLayout, stateLayout, viewPager.
 */
public class SocialCircleSearchResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SocialCircleSearchBarBinding searchBar;

  protected SocialCircleSearchResultActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The included bar is bound from its own root view under search_bar;
    // SocialCircleSearchBarBinding.bind casts that root, so it must be a LinearLayout.
    this.searchBar = SocialCircleSearchBarBinding.bind(root.findViewById(R.id.search_bar));
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.stateLayout = root.findViewById(R.id.state_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast holds only while the page layout's root is a LinearLayout.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; it is added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleSearchResultActivityBinding bind(@NonNull View rootView) {
    return new SocialCircleSearchResultActivityBinding(null, rootView);
  }
}
