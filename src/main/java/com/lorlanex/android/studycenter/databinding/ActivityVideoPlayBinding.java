/*
 * Binds the video-play page layout, whose root is a LinearLayout, to nine typed child-view fields.
 * The inflate overloads inflate activity_video_play and pass the resulting view to bind. bind
 * resolves each ID in turn inside a labelled block and leaves the block with break at the first
 * null. The last ID it stored is then turned into a resource name for the exception. The fields
 * are final and are set only through the private constructor, after every lookup has succeeded.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Binding for activity_video_play: the CSPro lesson video page: title bar, video box, evaluation entry, tabs and their pages.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Held as a plain View, so any view class with the line_view ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * This is the platform widget TabLayout, not the Material one; a layout that declares the
   * Material class here would fail the cast in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoWrapper;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomLayout, @NonNull ImageView ivDownload, @NonNull View lineView, @NonNull TabLayout tabLayout, @NonNull LinearLayout topBar, @NonNull TextView tvStudyProgress, @NonNull TextView tvTitle, @NonNull FrameLayout videoWrapper, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivDownload = ivDownload;
    this.lineView = lineView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvStudyProgress = tvStudyProgress;
    this.tvTitle = tvTitle;
    this.videoWrapper = videoWrapper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView does the attaching, so the view that is
    // returned and bound is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when break leaves the block, it still names the view
    // that was not found.
    int id;
    // A normal run returns from inside this block, so reaching the code after it always means some
    // lookup returned null.
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_wrapper;
      FrameLayout videoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoWrapper == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, bottomLayout, ivDownload, lineView, tabLayout, topBar, tvStudyProgress, tvTitle, videoWrapper, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tv_title; it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
