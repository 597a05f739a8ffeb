/*
 * Binds weekly_monthly_report_forward_every_day, a LinearLayout with three text views for lesson
 * count, study days and study minutes. Both inflate overloads end in bind, which looks up
 * tv_lesson_count, tv_study_days and tv_study_minutes in that order. It builds the binding only
 * when all three exist, and names the first one missing in a NullPointerException.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for weekly_monthly_report_forward_every_day: the period's study days, minutes and lessons. */
public final class WeeklyMonthlyReportForwardEveryDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvStudyDays;

  @NonNull
  public final TextView tvStudyMinutes;

  private WeeklyMonthlyReportForwardEveryDayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLessonCount, @NonNull TextView tvStudyDays, @NonNull TextView tvStudyMinutes) {
    this.rootView = rootView;
    this.tvLessonCount = tvLessonCount;
    this.tvStudyDays = tvStudyDays;
    this.tvStudyMinutes = tvStudyMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyMonthlyReportForwardEveryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyMonthlyReportForwardEveryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params to the inflated root; attachment happens at addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.weekly_monthly_report_forward_every_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyMonthlyReportForwardEveryDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_lesson_count and tv_study_minutes are also looked up by ReportShareSummaryBinding. Each
      // binding searches only under its own root, so the same IDs in both layouts do not clash.
      id = R.id.tv_lesson_count;
      TextView tvLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCount == null) {
        break missingId;
      }

      id = R.id.tv_study_days;
      TextView tvStudyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays == null) {
        break missingId;
      }

      id = R.id.tv_study_minutes;
      TextView tvStudyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyMinutes == null) {
        break missingId;
      }

      // Reached only after all three lookups passed; the cast needs a LinearLayout root.
      return new WeeklyMonthlyReportForwardEveryDayBinding((LinearLayout) rootView, tvLessonCount, tvStudyDays, tvStudyMinutes);
    }
    // id holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
