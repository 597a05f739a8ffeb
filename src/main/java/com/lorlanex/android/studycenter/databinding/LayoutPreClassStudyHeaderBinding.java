/*
 * Binds the pre-class study header: a LinearLayout root with two LinearLayout groups and four text
 * views for values and a label. The only inflate overload inflates and calls bind. bind looks up
 * all six children by ID in a fixed order and builds the binding, failing with the first absent
 * ID.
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
 * Binding for layout_pre_class_study_header: the counts of a lesson's pre-class homework (questions, accuracy, knowledge points).
 */
public final class LayoutPreClassStudyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clAccuracy;

  @NonNull
  public final LinearLayout clQuestionCount;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvKnowledgeCount;

  @NonNull
  public final TextView tvKnowledgeLabel;

  @NonNull
  public final TextView tvQuestionCount;

  private LayoutPreClassStudyHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clAccuracy, @NonNull LinearLayout clQuestionCount, @NonNull TextView tvAccuracy, @NonNull TextView tvKnowledgeCount, @NonNull TextView tvKnowledgeLabel, @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.clAccuracy = clAccuracy;
    this.clQuestionCount = clQuestionCount;
    this.tvAccuracy = tvAccuracy;
    this.tvKnowledgeCount = tvKnowledgeCount;
    this.tvKnowledgeLabel = tvKnowledgeLabel;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreClassStudyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attachment happens afterwards, so bind always
    // gets this header's root. A null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_pre_class_study_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreClassStudyHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves the failing view's ID in it; with
    // cl_accuracy missing, the message names cl_accuracy even if later views are also absent.
    int id;
    missingId: {
      id = R.id.cl_accuracy;
      LinearLayout clAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (clAccuracy == null) {
        break missingId;
      }

      id = R.id.cl_question_count;
      LinearLayout clQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_count;
      TextView tvKnowledgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCount == null) {
        break missingId;
      }

      // The lookup is scoped to this root's descendants, so the same ID used in the homework
      // header layout does not affect it.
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

      // All six children exist; a root that is not a LinearLayout throws ClassCastException here.
      return new LayoutPreClassStudyHeaderBinding((LinearLayout) rootView, clAccuracy, clQuestionCount, tvAccuracy, tvKnowledgeCount, tvKnowledgeLabel, tvQuestionCount);
    }
    // Builds the package:id/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
