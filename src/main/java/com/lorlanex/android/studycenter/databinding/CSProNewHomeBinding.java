/*
 * Binds the new CSPro home layout, a LinearLayout root with sixteen typed child views covering the
 * app bar, header icons, feedback, more and teacher entries, a loading view, a top list, tabs, a
 * countdown and a pager. The inflate overloads inflate cspro_new_home and pass the root to bind.
 * bind looks up every ID in order inside a labelled block and stops at the first one it cannot
 * find. The stored ID is then turned into a resource name for a NullPointerException. Fields are
 * final and are set once by the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for cspro_new_home: appBar, ivAssess, ivBack, ivHeader, ivMore, ivTrainBrush, llFeedback, llMore, llTeacher, loadingView, recyclerTop, tabLayout, tvCountdown, tvTitle, viewAssessRed, viewpager.
 */
public final class CSProNewHomeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it, so it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Material AppBarLayout from the design library, not a framework class.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivAssess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTrainBrush;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTeacher;

  /**
   * Custom LoadingDataStatusView; the same loading_view ID is bound as other classes in other
   * layouts, and each binding's type applies only to its own layout.
   */
  @NonNull
  public final LoadingDataStatusView loadingView;

  @NonNull
  public final RecyclerView recyclerTop;

  /**
   * Material TabLayout, a different class from the platform TabLayout used by
   * ActivityVideoPlayBinding, even though both bind the tab_layout ID.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view class with the view_assess_red ID satisfies the lookup.
   */
  @NonNull
  public final View viewAssessRed;

  /**
   * Named viewpager in lower case because the layout ID is viewpager, unlike the view_pager ID in
   * the other bindings.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind after all sixteen lookups succeed, so no field is ever null.
   */
  private CSProNewHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivAssess, @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivMore, @NonNull ImageView ivTrainBrush, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llMore, @NonNull LinearLayout llTeacher, @NonNull LoadingDataStatusView loadingView, @NonNull RecyclerView recyclerTop, @NonNull TabLayout tabLayout, @NonNull TextView tvCountdown, @NonNull TextView tvTitle, @NonNull View viewAssessRed, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAssess = ivAssess;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.ivTrainBrush = ivTrainBrush;
    this.llFeedback = llFeedback;
    this.llMore = llMore;
    this.llTeacher = llTeacher;
    this.loadingView = loadingView;
    this.recyclerTop = recyclerTop;
    this.tabLayout = tabLayout;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
    this.viewAssessRed = viewAssessRed;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; root layout_ attributes take effect only once
   * the caller adds the view to a container.
   */
  @NonNull
  public static CSProNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSProNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; addView below attaches, so bind receives the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.cspro_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSProNewHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A normal run returns from inside the block; any break skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_assess;
      ImageView ivAssess = ViewBindings.findChildViewById(rootView, id);
      if (ivAssess == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_train_brush;
      ImageView ivTrainBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainBrush == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // If the view with this ID is not a LoadingDataStatusView, the assignment throws
      // ClassCastException instead of taking the break path.
      LoadingDataStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_assess_red;
      View viewAssessRed = ViewBindings.findChildViewById(rootView, id);
      if (viewAssessRed == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // children were found.
      return new CSProNewHomeBinding((LinearLayout) rootView, appBar, ivAssess, ivBack, ivHeader, ivMore, ivTrainBrush, llFeedback, llMore, llTeacher, loadingView, recyclerTop, tabLayout, tvCountdown, tvTitle, viewAssessRed, viewpager);
    }
    // The message uses the full resource name of the last ID tried, e.g. one ending in
    // id/recycler_top when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
