/*
 * Binds the V7 study-setting activity layout, a LinearLayout root with twenty-one fields for a
 * title bar, pager, loading view, result panel and its buttons, migration and day tips, a
 * rearrange option, and bottom navigation buttons. Both inflate overloads end in bind. bind looks
 * up each ID with View.findViewById in field order and throws NullPointerException with the plain
 * ID name at the first one it cannot find. The title bar is an included layout, so bind wraps its
 * root in CSProV7StudySettingTitleBarBinding before checking the remaining views. Only after all
 * lookups succeed is the private constructor called.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingViewV2;

import com.android.tiku.fireman.R;

/**
 * Binding for cspro_v7_study_setting_activity: the root and title_bar, content_layout, view_pager, loading_view, result_layout, result_title_view, result_message_view, result_tips_view, modify_plan_view, cancel_view, retry_view, migration_tip_layout, migration_tip_view, complete_view, day_tip_layout, rearrange_layout, rearrange_check_view, rearrange_text_view, bottom_layout, previous_view, next_view.
 */
public final class CSProV7StudySettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included title bar; its own views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final CSProV7StudySettingTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as CSProScheduleLoadingViewV2, not the CSProScheduleLoadingDialog of
   * ActivityStudySettingBinding, although both bind the loading_view ID; a mismatched class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final CSProScheduleLoadingViewV2 loadingView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultTitleView;

  @NonNull
  public final TextView resultMessageView;

  @NonNull
  public final TextView resultTipsView;

  @NonNull
  public final Button modifyPlanView;

  @NonNull
  public final Button cancelView;

  @NonNull
  public final Button retryView;

  @NonNull
  public final LinearLayout migrationTipLayout;

  @NonNull
  public final TextView migrationTipView;

  @NonNull
  public final Button completeView;

  @NonNull
  public final LinearLayout dayTipLayout;

  @NonNull
  public final LinearLayout rearrangeLayout;

  /**
   * ImageView showing the rearrange choice; this binding holds only the view and no checked state.
   */
  @NonNull
  public final ImageView rearrangeCheckView;

  @NonNull
  public final TextView rearrangeTextView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button previousView;

  @NonNull
  public final Button nextView;

  /**
   * Reached only from bind after every lookup, including the nested title bar bind, has succeeded,
   * so no field is null.
   */
  private CSProV7StudySettingActivityBinding(@NonNull LinearLayout rootView, @NonNull CSProV7StudySettingTitleBarBinding titleBar, @NonNull LinearLayout contentLayout, @NonNull ViewPager viewPager, @NonNull CSProScheduleLoadingViewV2 loadingView, @NonNull LinearLayout resultLayout, @NonNull TextView resultTitleView, @NonNull TextView resultMessageView, @NonNull TextView resultTipsView, @NonNull Button modifyPlanView, @NonNull Button cancelView, @NonNull Button retryView, @NonNull LinearLayout migrationTipLayout, @NonNull TextView migrationTipView, @NonNull Button completeView, @NonNull LinearLayout dayTipLayout, @NonNull LinearLayout rearrangeLayout, @NonNull ImageView rearrangeCheckView, @NonNull TextView rearrangeTextView, @NonNull LinearLayout bottomLayout, @NonNull Button previousView, @NonNull Button nextView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.loadingView = loadingView;
    this.resultLayout = resultLayout;
    this.resultTitleView = resultTitleView;
    this.resultMessageView = resultMessageView;
    this.resultTipsView = resultTipsView;
    this.modifyPlanView = modifyPlanView;
    this.cancelView = cancelView;
    this.retryView = retryView;
    this.migrationTipLayout = migrationTipLayout;
    this.migrationTipView = migrationTipView;
    this.completeView = completeView;
    this.dayTipLayout = dayTipLayout;
    this.rearrangeLayout = rearrangeLayout;
    this.rearrangeCheckView = rearrangeCheckView;
    this.rearrangeTextView = rearrangeTextView;
    this.bottomLayout = bottomLayout;
    this.previousView = previousView;
    this.nextView = nextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CSProV7StudySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; root layout_ attributes apply only once the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSProV7StudySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the bound view is the layout root; addView then
    // attaches it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.cspro_v7_study_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from cspro_v7_study_setting_activity. Messages use the short ID names
   * written in the code, e.g. Missing required view with ID: retry_view, not full resource names.
   */
  @NonNull
  public static CSProV7StudySettingActivityBinding bind(@NonNull View rootView) {
    // View.findViewById searches rootView and every descendant, rootView included, and returns the
    // first match.
    View titleBarRoot = rootView.findViewById(R.id.title_bar);
    if (titleBarRoot == null) {
      throw new NullPointerException("Missing required view with ID: title_bar");
    }
    // Runs before content_layout is checked, so a fault inside the title bar throws from the
    // nested bind and no later ID here is examined.
    CSProV7StudySettingTitleBarBinding titleBar = CSProV7StudySettingTitleBarBinding.bind(titleBarRoot);
    LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: content_layout");
    }
    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: view_pager");
    }
    CSProScheduleLoadingViewV2 loadingView = rootView.findViewById(R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: loading_view");
    }
    LinearLayout resultLayout = rootView.findViewById(R.id.result_layout);
    if (resultLayout == null) {
      throw new NullPointerException("Missing required view with ID: result_layout");
    }
    TextView resultTitleView = rootView.findViewById(R.id.result_title_view);
    if (resultTitleView == null) {
      throw new NullPointerException("Missing required view with ID: result_title_view");
    }
    TextView resultMessageView = rootView.findViewById(R.id.result_message_view);
    if (resultMessageView == null) {
      throw new NullPointerException("Missing required view with ID: result_message_view");
    }
    TextView resultTipsView = rootView.findViewById(R.id.result_tips_view);
    if (resultTipsView == null) {
      throw new NullPointerException("Missing required view with ID: result_tips_view");
    }
    Button modifyPlanView = rootView.findViewById(R.id.modify_plan_view);
    if (modifyPlanView == null) {
      throw new NullPointerException("Missing required view with ID: modify_plan_view");
    }
    Button cancelView = rootView.findViewById(R.id.cancel_view);
    if (cancelView == null) {
      throw new NullPointerException("Missing required view with ID: cancel_view");
    }
    Button retryView = rootView.findViewById(R.id.retry_view);
    if (retryView == null) {
      throw new NullPointerException("Missing required view with ID: retry_view");
    }
    LinearLayout migrationTipLayout = rootView.findViewById(R.id.migration_tip_layout);
    if (migrationTipLayout == null) {
      throw new NullPointerException("Missing required view with ID: migration_tip_layout");
    }
    TextView migrationTipView = rootView.findViewById(R.id.migration_tip_view);
    if (migrationTipView == null) {
      throw new NullPointerException("Missing required view with ID: migration_tip_view");
    }
    Button completeView = rootView.findViewById(R.id.complete_view);
    if (completeView == null) {
      throw new NullPointerException("Missing required view with ID: complete_view");
    }
    LinearLayout dayTipLayout = rootView.findViewById(R.id.day_tip_layout);
    if (dayTipLayout == null) {
      throw new NullPointerException("Missing required view with ID: day_tip_layout");
    }
    LinearLayout rearrangeLayout = rootView.findViewById(R.id.rearrange_layout);
    if (rearrangeLayout == null) {
      throw new NullPointerException("Missing required view with ID: rearrange_layout");
    }
    ImageView rearrangeCheckView = rootView.findViewById(R.id.rearrange_check_view);
    if (rearrangeCheckView == null) {
      throw new NullPointerException("Missing required view with ID: rearrange_check_view");
    }
    TextView rearrangeTextView = rootView.findViewById(R.id.rearrange_text_view);
    if (rearrangeTextView == null) {
      throw new NullPointerException("Missing required view with ID: rearrange_text_view");
    }
    LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
    if (bottomLayout == null) {
      throw new NullPointerException("Missing required view with ID: bottom_layout");
    }
    Button previousView = rootView.findViewById(R.id.previous_view);
    if (previousView == null) {
      throw new NullPointerException("Missing required view with ID: previous_view");
    }
    Button nextView = rootView.findViewById(R.id.next_view);
    if (nextView == null) {
      throw new NullPointerException("Missing required view with ID: next_view");
    }
    // The cast throws ClassCastException when rootView is not a LinearLayout; the argument order
    // must match the constructor's parameter list, which follows field order.
    return new CSProV7StudySettingActivityBinding((LinearLayout) rootView, titleBar, contentLayout, viewPager, loadingView, resultLayout, resultTitleView, resultMessageView, resultTipsView, modifyPlanView, cancelView, retryView, migrationTipLayout, migrationTipView, completeView, dayTipLayout, rearrangeLayout, rearrangeCheckView, rearrangeTextView, bottomLayout, previousView, nextView);
  }
}
