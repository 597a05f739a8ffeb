/*
 * Binds weekly_monthly_report_knowledge_points_line, whose LinearLayout root is exposed twice,
 * through getRoot and as includeKnowledgePointsLine, alongside one text view. bind casts the root
 * first, then looks up tv_knowledge_points and throws a NullPointerException naming it when
 * absent.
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

/** Binding for weekly_monthly_report_knowledge_points_line: the period's knowledge points. */
public final class WeeklyMonthlyReportKnowledgePointsLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout includeKnowledgePointsLine;

  @NonNull
  public final TextView tvKnowledgePoints;

  private WeeklyMonthlyReportKnowledgePointsLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout includeKnowledgePointsLine, @NonNull TextView tvKnowledgePoints) {
    this.rootView = rootView;
    this.includeKnowledgePointsLine = includeKnowledgePointsLine;
    this.tvKnowledgePoints = tvKnowledgePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyMonthlyReportKnowledgePointsLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyMonthlyReportKnowledgePointsLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView under the flag, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.weekly_monthly_report_knowledge_points_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyMonthlyReportKnowledgePointsLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tv_knowledge_points exists.
      LinearLayout includeKnowledgePointsLine = (LinearLayout) rootView;

      id = R.id.tv_knowledge_points;
      TextView tvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgePoints == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as includeKnowledgePointsLine.
      return new WeeklyMonthlyReportKnowledgePointsLineBinding((LinearLayout) rootView, includeKnowledgePointsLine, tvKnowledgePoints);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
