/*
 * Inflates or wraps the study-setting screen layout and exposes each of its fourteen named child
 * views as a final field, so an activity can reach them without repeating lookups. Both inflate
 * overloads end in bind, which looks up each ID with View.findViewById in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. Only when every lookup succeeds does
 * bind call the private constructor. The root must be a FrameLayout because bind casts it. The
 * fields never change once set, so a re-inflated layout needs a new binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingDialog;

/**
 * Binding for activity_study_setting: the root and close_button, greeting_text, loading_view, next_button, prev_button, setting_layout, skip_button, start_button, step_indicator, title_text, view_pager, welcome_layout, welcome_tip_text, welcome_title_text.
 */
public final class ActivityStudySettingBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is private and reachable only through getRoot, so
   * callers cannot replace it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView greetingText;

  /**
   * Typed as the custom CSProScheduleLoadingDialog; if loading_view in the layout is another
   * class, the assignment in bind fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final CSProScheduleLoadingDialog loadingView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout stepIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout welcomeLayout;

  @NonNull
  public final TextView welcomeTipText;

  @NonNull
  public final TextView welcomeTitleText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null for the whole life of the binding.
   */
  private ActivityStudySettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull TextView greetingText, @NonNull CSProScheduleLoadingDialog loadingView, @NonNull Button nextButton, @NonNull Button prevButton, @NonNull LinearLayout settingLayout, @NonNull Button skipButton, @NonNull Button startButton, @NonNull LinearLayout stepIndicator, @NonNull TextView titleText, @NonNull ViewPager viewPager, @NonNull LinearLayout welcomeLayout, @NonNull TextView welcomeTipText, @NonNull TextView welcomeTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.greetingText = greetingText;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.settingLayout = settingLayout;
    this.skipButton = skipButton;
    this.startButton = startButton;
    this.stepIndicator = stepIndicator;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.welcomeLayout = welcomeLayout;
    this.welcomeTipText = welcomeTipText;
    this.welcomeTitleText = welcomeTitleText;
  }

  /**
   * Returns exactly the view bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the layout's root are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStudySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the new layout; parent still supplies LayoutParams, and the addView
    // below does the attaching, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_study_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from activity_study_setting, such as one built by inflate.
   * Lookups run in field order and stop at the first failure, so when several IDs are absent the
   * exception names only the first, e.g. close_button before greeting_text.
   */
  @NonNull
  public static ActivityStudySettingBinding bind(@NonNull View rootView) {
    // View.findViewById searches rootView and all its descendants, rootView itself included.
    ImageView closeButton = rootView.findViewById(R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: close_button");
    }
    TextView greetingText = rootView.findViewById(R.id.greeting_text);
    if (greetingText == null) {
      throw new NullPointerException("Missing required view with ID: greeting_text");
    }
    CSProScheduleLoadingDialog loadingView = rootView.findViewById(R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: loading_view");
    }
    Button nextButton = rootView.findViewById(R.id.next_button);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: next_button");
    }
    Button prevButton = rootView.findViewById(R.id.prev_button);
    if (prevButton == null) {
      throw new NullPointerException("Missing required view with ID: prev_button");
    }
    LinearLayout settingLayout = rootView.findViewById(R.id.setting_layout);
    if (settingLayout == null) {
      throw new NullPointerException("Missing required view with ID: setting_layout");
    }
    Button skipButton = rootView.findViewById(R.id.skip_button);
    if (skipButton == null) {
      throw new NullPointerException("Missing required view with ID: skip_button");
    }
    Button startButton = rootView.findViewById(R.id.start_button);
    if (startButton == null) {
      throw new NullPointerException("Missing required view with ID: start_button");
    }
    LinearLayout stepIndicator = rootView.findViewById(R.id.step_indicator);
    if (stepIndicator == null) {
      throw new NullPointerException("Missing required view with ID: step_indicator");
    }
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: title_text");
    }
    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: view_pager");
    }
    LinearLayout welcomeLayout = rootView.findViewById(R.id.welcome_layout);
    if (welcomeLayout == null) {
      throw new NullPointerException("Missing required view with ID: welcome_layout");
    }
    TextView welcomeTipText = rootView.findViewById(R.id.welcome_tip_text);
    if (welcomeTipText == null) {
      throw new NullPointerException("Missing required view with ID: welcome_tip_text");
    }
    TextView welcomeTitleText = rootView.findViewById(R.id.welcome_title_text);
    if (welcomeTitleText == null) {
      throw new NullPointerException("Missing required view with ID: welcome_title_text");
    }
    // The cast throws ClassCastException when rootView is not a FrameLayout, even after every
    // child lookup has succeeded.
    return new ActivityStudySettingBinding((FrameLayout) rootView, closeButton, greetingText, loadingView, nextButton, prevButton, settingLayout, skipButton, startButton, stepIndicator, titleText, viewPager, welcomeLayout, welcomeTipText, welcomeTitleText);
  }
}
