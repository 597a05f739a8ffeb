/*
 * Binds the weekly/monthly report share layout. inflate builds the tree and passes it to bind,
 * which finds a frame container, the content layout and six included sections under the root. Each
 * included section's root view is handed to that section's own binding's bind, so this binding
 * holds nested bindings whose views all come from the same tree. Lookups run in a fixed order and
 * stop at the first view not found, which is reported by its resource name through a
 * NullPointerException. A nested bind can also throw for a view missing inside its own section.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for weekly_monthly_report_share: the weekly or monthly report share poster. */
public final class WeeklyMonthlyReportShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flForwardEveryDayContainer;

  /**
   * Nested bindings: each wraps the root of an included section found by its include id, not a
   * separate inflation.
   */
  @NonNull
  public final WeeklyMonthlyReportEmptyBinding includeEmptyContainer;

  @NonNull
  public final WeeklyMonthlyReportForwardEveryDayBinding includeForwardEveryDay;

  @NonNull
  public final WeeklyMonthlyReportKnowledgePointsLineBinding includeKnowledgePointsLine;

  @NonNull
  public final WeeklyMonthlyReportQuestionDetailsBinding includeQuestionDetails;

  @NonNull
  public final ReportShareFooterBinding includeShareFooter;

  @NonNull
  public final WeeklyMonthlyReportTopBinding includeWeeklyMonthlyTop;

  @NonNull
  public final LinearLayout reportContentLayout;

  private WeeklyMonthlyReportShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flForwardEveryDayContainer, @NonNull WeeklyMonthlyReportEmptyBinding includeEmptyContainer, @NonNull WeeklyMonthlyReportForwardEveryDayBinding includeForwardEveryDay, @NonNull WeeklyMonthlyReportKnowledgePointsLineBinding includeKnowledgePointsLine, @NonNull WeeklyMonthlyReportQuestionDetailsBinding includeQuestionDetails, @NonNull ReportShareFooterBinding includeShareFooter, @NonNull WeeklyMonthlyReportTopBinding includeWeeklyMonthlyTop, @NonNull LinearLayout reportContentLayout) {
    this.rootView = rootView;
    this.flForwardEveryDayContainer = flForwardEveryDayContainer;
    this.includeEmptyContainer = includeEmptyContainer;
    this.includeForwardEveryDay = includeForwardEveryDay;
    this.includeKnowledgePointsLine = includeKnowledgePointsLine;
    this.includeQuestionDetails = includeQuestionDetails;
    this.includeShareFooter = includeShareFooter;
    this.includeWeeklyMonthlyTop = includeWeeklyMonthlyTop;
    this.reportContentLayout = reportContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyMonthlyReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyMonthlyReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.weekly_monthly_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyMonthlyReportShareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup fails and the block is left, the code
    // after it can name the missing view.
    missingId: {
      id = R.id.fl_forward_every_day_container;
      FrameLayout flForwardEveryDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flForwardEveryDayContainer == null) {
        break missingId;
      }

      id = R.id.include_empty_container;
      // Found as a plain View, since only its id is checked here. The nested bind on the next step
      // checks that section's own views and throws with its own missing id before any later view
      // of this layout is looked for.
      View includeEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyContainer == null) {
        break missingId;
      }
      WeeklyMonthlyReportEmptyBinding binding_includeEmptyContainer = WeeklyMonthlyReportEmptyBinding.bind(includeEmptyContainer);

      id = R.id.include_forward_every_day;
      View includeForwardEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (includeForwardEveryDay == null) {
        break missingId;
      }
      WeeklyMonthlyReportForwardEveryDayBinding binding_includeForwardEveryDay = WeeklyMonthlyReportForwardEveryDayBinding.bind(includeForwardEveryDay);

      id = R.id.include_knowledge_points_line;
      View includeKnowledgePointsLine = ViewBindings.findChildViewById(rootView, id);
      if (includeKnowledgePointsLine == null) {
        break missingId;
      }
      WeeklyMonthlyReportKnowledgePointsLineBinding binding_includeKnowledgePointsLine = WeeklyMonthlyReportKnowledgePointsLineBinding.bind(includeKnowledgePointsLine);

      // The included question-details section; its bind reuses this view as that binding's root
      // and as its includeQuestionDetails field.
      id = R.id.include_question_details;
      View includeQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (includeQuestionDetails == null) {
        break missingId;
      }
      WeeklyMonthlyReportQuestionDetailsBinding binding_includeQuestionDetails = WeeklyMonthlyReportQuestionDetailsBinding.bind(includeQuestionDetails);

      id = R.id.include_share_footer;
      View includeShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeShareFooter == null) {
        break missingId;
      }
      ReportShareFooterBinding binding_includeShareFooter = ReportShareFooterBinding.bind(includeShareFooter);

      id = R.id.include_weekly_monthly_top;
      View includeWeeklyMonthlyTop = ViewBindings.findChildViewById(rootView, id);
      if (includeWeeklyMonthlyTop == null) {
        break missingId;
      }
      WeeklyMonthlyReportTopBinding binding_includeWeeklyMonthlyTop = WeeklyMonthlyReportTopBinding.bind(includeWeeklyMonthlyTop);

      id = R.id.report_content_layout;
      LinearLayout reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's root is another kind of view.
      return new WeeklyMonthlyReportShareBinding((LinearLayout) rootView, flForwardEveryDayContainer, binding_includeEmptyContainer, binding_includeForwardEveryDay, binding_includeKnowledgePointsLine, binding_includeQuestionDetails, binding_includeShareFooter, binding_includeWeeklyMonthlyTop, reportContentLayout);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
