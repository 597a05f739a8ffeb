/*
 * Binds a layout rooted in a ConstraintLayout that holds an app bar, a top image, a header, a
 * loading status view, a coordinator content area, a pager, a tab layout, a title bar and the
 * title bar's layout. inflate creates the layout and hands its root to bind. bind checks the ids
 * one by one in a fixed order and stops at the first missing view with a NullPointerException that
 * names it. contentRoot is not looked up: it is the root view itself, so contentRoot and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DraleLorRankDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * This TabLayout is the type imported from the platform widgets package, not the Material
   * TabLayout used by the other bindings here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Parameter order differs from field order: contentRoot sits between pager and tabLayout, and
   * titleBarView is stored in titleBar. Arguments must follow this order, not the field list.
   */
  private DraleLorRankDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView bgTop, @NonNull ConstraintLayout header,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull CoordinatorLayout mainContent,
      @NonNull ViewPager pager, @NonNull ConstraintLayout contentRoot,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBarView,
      @NonNull ConstraintLayout titleBarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgTop = bgTop;
    this.header = header;
    this.loadingStatusView = loadingStatusView;
    this.mainContent = mainContent;
    this.pager = pager;
    this.contentRoot = contentRoot;
    this.tabLayout = tabLayout;
    this.titleBar = titleBarView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleLorRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleLorRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent only supply layout params; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mock_exam_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleLorRankDetailBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run appbar, bg_top, header, loadingStatusView, main_content, pager, tab_layout,
    // title_bar, title_bar_layout. For example, if everything up to pager is found but tab_layout
    // is not, control leaves here with id holding tab_layout's id, and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // No lookup is done for contentRoot, because findChildViewById searches below rootView, not
      // rootView itself. The cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout fails here even if later views are also missing.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id constant is read from a different package's resource class than the other ids; the
      // lookup compares only the integer value.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root and contentRoot hold the same
      // ConstraintLayout.
      return new DraleLorRankDetailBinding((ConstraintLayout) rootView, appBar, bgTop, header,
          loadingStatusView, mainContent, pager, contentRoot, tabLayout, titleBarView,
          titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
