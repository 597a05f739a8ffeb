/*
 * Wraps the inflated weekly/monthly report question-details layout. inflate builds the view tree
 * from the layout and hands it to bind, which looks up the progress bar and two text views under
 * the root and keeps them in public fields. The root is itself the LinearLayout exposed as
 * includeQuestionDetails, so that field and getRoot return the same view. A missing child makes
 * bind throw rather than return a partial binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for weekly_monthly_report_question_details: the period's questions and the share answered right. */
public final class WeeklyMonthlyReportQuestionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout includeQuestionDetails;

  @NonNull
  public final ProgressBar pbRightRate;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvRightRate;

  private WeeklyMonthlyReportQuestionDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout includeQuestionDetails, @NonNull ProgressBar pbRightRate, @NonNull TextView tvQuestionCount, @NonNull TextView tvRightRate) {
    this.rootView = rootView;
    this.includeQuestionDetails = includeQuestionDetails;
    this.pbRightRate = pbRightRate;
    this.tvQuestionCount = tvQuestionCount;
    this.tvRightRate = tvRightRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyMonthlyReportQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyMonthlyReportQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's kind, while attaching
    // is left to the next lines. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.weekly_monthly_report_question_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyMonthlyReportQuestionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first view that was not
    // found, and the code after the block reports it.
    missingId: {
      LinearLayout includeQuestionDetails = (LinearLayout) rootView;

      id = R.id.pb_right_rate;
      ProgressBar pbRightRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRightRate == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      return new WeeklyMonthlyReportQuestionDetailsBinding((LinearLayout) rootView, includeQuestionDetails, pbRightRate, tvQuestionCount, tvRightRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
