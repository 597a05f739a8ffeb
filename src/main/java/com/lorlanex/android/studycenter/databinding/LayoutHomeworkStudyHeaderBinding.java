/*
 * Binds a homework header layout to typed fields: a divider, two alternative header rows (normal
 * and report), and text views for labels, question counts, accuracy and time used. Inflation and
 * binding are split so a view inflated elsewhere can also be bound. Each path ends in bind, which
 * resolves nine children by ID in a fixed order and fails on the first one that is absent. Both
 * header rows are bound at once, so both must exist in the layout.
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

/**
 * Binding for layout_homework_study_header: the question count (normal) or the report (count, accuracy, time used) of a lesson's homework.
 */
public final class LayoutHomeworkStudyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout llNormalHeader;

  @NonNull
  public final LinearLayout llReportHeader;

  @NonNull
  public final TextView tvKnowledgeLabel;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvReportAccuracy;

  @NonNull
  public final TextView tvReportQuestionCount;

  @NonNull
  public final TextView tvUnitLabel;

  @NonNull
  public final TextView tvUseTime;

  private LayoutHomeworkStudyHeaderBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider, @NonNull LinearLayout llNormalHeader, @NonNull LinearLayout llReportHeader, @NonNull TextView tvKnowledgeLabel, @NonNull TextView tvQuestionCount, @NonNull TextView tvReportAccuracy, @NonNull TextView tvReportQuestionCount, @NonNull TextView tvUnitLabel, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.llNormalHeader = llNormalHeader;
    this.llReportHeader = llReportHeader;
    this.tvKnowledgeLabel = tvKnowledgeLabel;
    this.tvQuestionCount = tvQuestionCount;
    this.tvReportAccuracy = tvReportAccuracy;
    this.tvReportQuestionCount = tvReportQuestionCount;
    this.tvUnitLabel = tvUnitLabel;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeworkStudyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the header themselves: no parent is given, so the root
    // gets no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeworkStudyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the header root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_homework_study_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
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
      id = R.id.header_divider;
      // The divider is bound as a plain View, so any view type under header_divider is accepted.
      // The typed lookups that follow fail with ClassCastException on a mismatched type.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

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

      // The search is limited to this root's descendants, so this ID resolves within this header
      // even though other layouts use the same ID.
      id = R.id.tv_knowledge_label;
      TextView tvKnowledgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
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

      id = R.id.tv_unit_label;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // All nine views were found; the root must be a LinearLayout, or the cast throws before the
      // binding is built.
      return new LayoutHomeworkStudyHeaderBinding((LinearLayout) rootView, headerDivider, llNormalHeader, llReportHeader, tvKnowledgeLabel, tvQuestionCount, tvReportAccuracy, tvReportQuestionCount, tvUnitLabel, tvUseTime);
    }
    // id still holds the last ID tried, so the message names the first missing view: when only the
    // report row is absent, the name ends in id/ll_report_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
