package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_homework_study_header: llNormalHeader, llReportHeader, tvReportAccuracy, tvReportQuestionCount, tvUseTime.
 */
public final class LayoutHomeworkStudyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNormalHeader;

  @NonNull
  public final LinearLayout llReportHeader;

  @NonNull
  public final TextView tvReportAccuracy;

  @NonNull
  public final TextView tvReportQuestionCount;

  @NonNull
  public final TextView tvUseTime;

  private LayoutHomeworkStudyHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNormalHeader, @NonNull LinearLayout llReportHeader, @NonNull TextView tvReportAccuracy, @NonNull TextView tvReportQuestionCount, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.llNormalHeader = llNormalHeader;
    this.llReportHeader = llReportHeader;
    this.tvReportAccuracy = tvReportAccuracy;
    this.tvReportQuestionCount = tvReportQuestionCount;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeworkStudyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeworkStudyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_homework_study_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeworkStudyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_normal_header;
      LinearLayout llNormalHeader = ViewBindings.findChildViewById(rootView, id);
      if (llNormalHeader == null) {
        break missingId;
      }

      id = R.id.ll_report_header;
      LinearLayout llReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReportHeader == null) {
        break missingId;
      }

      id = R.id.tv_report_accuracy;
      TextView tvReportAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_report_question_count;
      TextView tvReportQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      return new LayoutHomeworkStudyHeaderBinding((LinearLayout) rootView, llNormalHeader, llReportHeader, tvReportAccuracy, tvReportQuestionCount, tvUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
