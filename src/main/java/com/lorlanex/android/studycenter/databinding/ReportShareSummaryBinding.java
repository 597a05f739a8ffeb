/*
 * Gives typed access to the four text views of report_share_summary, either by inflating that
 * layout or by binding a tree that already holds it. Both inflate overloads end in bind, which
 * looks the views up by ID in a fixed order and constructs the binding only once every one is
 * found. The first view that is absent ends the search and raises a NullPointerException that
 * names it.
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

/** Binding for report_share_summary: the product's study so far and the days left to the exam. */
public final class ReportShareSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree; callers reach it only through getRoot, for example to add it to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistanceTimeDate;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvStudyMinutes;

  private ReportShareSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDistanceTimeDate, @NonNull TextView tvLessonCount, @NonNull TextView tvQuestionCount, @NonNull TextView tvStudyMinutes) {
    this.rootView = rootView;
    this.tvDistanceTimeDate = tvDistanceTimeDate;
    this.tvLessonCount = tvLessonCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvStudyMinutes = tvStudyMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attaching is then done by addView under the flag, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.report_share_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and drops to the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.tv_distance_time_date;
      TextView tvDistanceTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_lesson_count;
      TextView tvLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCount == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_study_minutes;
      TextView tvStudyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyMinutes == null) {
        break missingId;
      }

      return new ReportShareSummaryBinding((LinearLayout) rootView, tvDistanceTimeDate, tvLessonCount, tvQuestionCount, tvStudyMinutes);
    }
    // getResourceName turns that int into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
