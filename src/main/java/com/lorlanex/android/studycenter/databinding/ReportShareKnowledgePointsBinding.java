/*
 * Wraps the report_share_knowledge_points layout, exposing its root, an extra view and a points
 * container. The root is exposed twice, as getRoot and as includeKnowledgePointsCircle, because
 * bind assigns the cast root to that field instead of looking it up. Only the two child views are
 * searched, so only they can trigger the missing-id error.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_knowledge_points: how well the knowledge points are mastered. */
public final class ReportShareKnowledgePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout includeKnowledgePointsCircle;

  /**
   * Declared as a plain View, so any widget type under knowledge_extra_view is accepted.
   */
  @NonNull
  public final View knowledgeExtraView;

  @NonNull
  public final LinearLayout llKnowledgePoints;

  private ReportShareKnowledgePointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout includeKnowledgePointsCircle, @NonNull View knowledgeExtraView, @NonNull LinearLayout llKnowledgePoints) {
    this.rootView = rootView;
    this.includeKnowledgePointsCircle = includeKnowledgePointsCircle;
    this.knowledgeExtraView = knowledgeExtraView;
    this.llKnowledgePoints = llKnowledgePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_share_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareKnowledgePointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before any lookup and without a check. A root that is not a LinearLayout throws
      // ClassCastException here, before id is assigned.
      LinearLayout includeKnowledgePointsCircle = (LinearLayout) rootView;

      id = R.id.knowledge_extra_view;
      View knowledgeExtraView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeExtraView == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_points;
      LinearLayout llKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgePoints == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same reference.
      return new ReportShareKnowledgePointsBinding((LinearLayout) rootView, includeKnowledgePointsCircle, knowledgeExtraView, llKnowledgePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
