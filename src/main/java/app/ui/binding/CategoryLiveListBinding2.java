/*
 * Exposes the views of a category live-list screen layout as typed fields. The no-parent inflate
 * delegates to the three-argument one, which inflates without attaching, optionally adds the
 * result to parent itself, and then calls bind. bind checks seven child IDs in order, then casts
 * the root to RelativeLayout and builds the binding. If a view is missing, it throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class CategoryLiveListBinding2 implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root view to that class; once all lookups
   * succeed, a root of any other class makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView secondCategoryImage;

  @NonNull
  public final RelativeLayout tabInfoLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewPager;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TitleBar titleBar;

  private CategoryLiveListBinding2(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ImageView secondCategoryImage, @NonNull RelativeLayout tabInfoLayout,
      @NonNull TabLayout tabLayout, @NonNull HackyViewPager viewPager,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.line = line;
    this.secondCategoryImage = secondCategoryImage;
    this.tabInfoLayout = tabInfoLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loadingStatusView = loadingStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLiveListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLiveListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // parameters without adding the root to it; attaching happens below, only on request.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_category_live_list_v2,
        parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLiveListBinding2 bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was missing.
    // Because the checks run in field order, the first absent view is the one reported.
    missingId: {
      // The line and title bar IDs come from a different R class than the other IDs and the
      // layout; the lookup only uses their integer values.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.live_auditorium_more_second_category_img;
      ImageView secondCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryImage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.live_auditorium_tab_info_layout;
      RelativeLayout tabInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabInfoLayout == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.live_auditorium_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.live_auditorium_view_pager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after all seven views were found.
      return new CategoryLiveListBinding2((RelativeLayout) rootView, line, secondCategoryImage,
          tabInfoLayout, tabLayout, viewPager, loadingStatusView, titleBar);
    }
    // getResourceName converts the failing id into a readable resource name, so the exception
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
