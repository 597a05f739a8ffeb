/*
 * Holds the views of the active-rank page, looked up by id once when the binding is built. Each
 * inflate overload inflates activity_active_rank without attaching it, adds it to the parent by
 * hand when asked, and then ends in bind. getRoot casts the root, so the layout's root must stay a
 * LinearLayout.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Binding for activity_active_rank: ivBack, ivShare, tvRule, tvWeekRank, weekIndicator, tvMonthRank, monthIndicator, tvCurrentPeriod, tvLastPeriod, tabLayout, viewPager.
 */
public class ActiveRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWeekRank;

  @NonNull
  public final View weekIndicator;

  @NonNull
  public final TextView tvMonthRank;

  @NonNull
  public final View monthIndicator;

  @NonNull
  public final CanvasClipTextView tvCurrentPeriod;

  @NonNull
  public final CanvasClipTextView tvLastPeriod;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewPager;

  protected ActiveRankBinding(Object bindingComponent, View root) {
    // No observable fields are registered (count 0), so the binding never rewrites these views
    // after construction.
    super(bindingComponent, root, 0);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.ivShare = root.findViewById(R.id.iv_share);
    this.tvRule = root.findViewById(R.id.tv_rule);
    this.tvWeekRank = root.findViewById(R.id.tv_week_rank);
    this.weekIndicator = root.findViewById(R.id.week_indicator);
    this.tvMonthRank = root.findViewById(R.id.tv_month_rank);
    this.monthIndicator = root.findViewById(R.id.month_indicator);
    this.tvCurrentPeriod = root.findViewById(R.id.tv_current_period);
    this.tvLastPeriod = root.findViewById(R.id.tv_last_period);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached still applies the parent's layout params, and the addView below is the
    // only place the view joins the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveRankBinding bind(@NonNull View rootView) {
    // Passes no binding component. The view has to be the root of activity_active_rank for the id
    // lookups to find its views.
    return new ActiveRankBinding(null, rootView);
  }
}
