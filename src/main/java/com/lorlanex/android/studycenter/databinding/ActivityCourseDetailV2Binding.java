/*
 * Wraps the inflated course detail layout in typed, non-null references, so the screen can reach
 * its player area, tips, progress and paging views directly. inflate builds the layout from its
 * resource and always goes through bind. bind performs eleven findViewById lookups in a fixed
 * order and throws NullPointerException naming the first absent ID. The private constructor stores
 * the views once, and getRoot exposes the LinearLayout root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.android.tiku.fireman.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_course_detail_v2: the course detail page: the player (with the live lesson's tips), the
 * course name with its cast and download buttons, the study progress, and the tabs of the catalogue, notes and FAQ.
 */
public final class ActivityCourseDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Declared with its fully qualified class name because that class is not imported. The view with
   * this ID in the layout must be of this class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final com.zaltenex.newclass.studycenter.coursedetail.widget.ProductLiveInfoTipsView liveInfoTipsView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, with every argument already null-checked.
   */
  private ActivityCourseDetailV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout playerContainer, @NonNull com.zaltenex.newclass.studycenter.coursedetail.widget.ProductLiveInfoTipsView liveInfoTipsView, @NonNull TextView tvCourseName, @NonNull ImageView ivArrow, @NonNull TextView tvCast, @NonNull TextView tvDownload, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull LinearLayout contentLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.liveInfoTipsView = liveInfoTipsView;
    this.tvCourseName = tvCourseName;
    this.ivArrow = ivArrow;
    this.tvCast = tvCast;
    this.tvDownload = tvDownload;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the layout's own root. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_course_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailV2Binding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so a required ID carried by the root would
    // satisfy its check. The first null found throws at once and later IDs go unchecked. For
    // example, a missing iv_arrow is the one reported even if tv_cast is missing too.
    FrameLayout playerContainer = rootView.findViewById(R.id.player_container);
    if (playerContainer == null) {
      throw new NullPointerException("Missing required view with ID: player_container");
    }
    com.zaltenex.newclass.studycenter.coursedetail.widget.ProductLiveInfoTipsView liveInfoTipsView = rootView.findViewById(R.id.live_info_tips_view);
    if (liveInfoTipsView == null) {
      throw new NullPointerException("Missing required view with ID: live_info_tips_view");
    }
    TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
    if (tvCourseName == null) {
      throw new NullPointerException("Missing required view with ID: tv_course_name");
    }
    ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
    if (ivArrow == null) {
      throw new NullPointerException("Missing required view with ID: iv_arrow");
    }
    TextView tvCast = rootView.findViewById(R.id.tv_cast);
    if (tvCast == null) {
      throw new NullPointerException("Missing required view with ID: tv_cast");
    }
    TextView tvDownload = rootView.findViewById(R.id.tv_download);
    if (tvDownload == null) {
      throw new NullPointerException("Missing required view with ID: tv_download");
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progress_bar");
    }
    TextView tvProgress = rootView.findViewById(R.id.tv_progress);
    if (tvProgress == null) {
      throw new NullPointerException("Missing required view with ID: tv_progress");
    }
    LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: content_layout");
    }
    TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: tab_layout");
    }
    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: view_pager");
    }
    // The cast to LinearLayout fails with ClassCastException if the layout's root is another type.
    return new ActivityCourseDetailV2Binding((LinearLayout) rootView, playerContainer, liveInfoTipsView, tvCourseName, ivArrow, tvCast, tvDownload, progressBar, tvProgress, contentLayout, tabLayout, viewPager);
  }
}
