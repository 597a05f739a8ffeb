/*
 * Binds report_weak_knowledge_points, a LinearLayout with one text view exposed as tvWeakPoints.
 * Both inflate overloads lead to bind, which does a single lookup and either returns the binding
 * or throws a NullPointerException carrying the absent view's resource name.
 */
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
 * Binding for report_weak_knowledge_points: tvWeakPoints.
 */
public final class ReportWeakKnowledgePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeakPoints;

  private ReportWeakKnowledgePointsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeakPoints) {
    this.rootView = rootView;
    this.tvWeakPoints = tvWeakPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportWeakKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWeakKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent as a source of layout params only.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.report_weak_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWeakKnowledgePointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID tv_report_weak_points differs from the field name tvWeakPoints; the ID is what the
      // layout must define.
      id = R.id.tv_report_weak_points;
      TextView tvWeakPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakPoints == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ReportWeakKnowledgePointsBinding((LinearLayout) rootView, tvWeakPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
