/*
 * Wraps the report_share_study_progress layout around a RecyclerView. As in the knowledge-points
 * binding, the root is exposed both through getRoot and as includeStudyProgress, assigned by cast
 * rather than by lookup. Only the RecyclerView is searched, so it is the only view that can
 * trigger the missing-id error.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_study_progress: the courses' study progress. */
public final class ReportShareStudyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout includeStudyProgress;

  /**
   * bind sets no adapter or layout manager; it only stores the reference.
   */
  @NonNull
  public final RecyclerView rvStudyProgress;

  private ReportShareStudyProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout includeStudyProgress, @NonNull RecyclerView rvStudyProgress) {
    this.rootView = rootView;
    this.includeStudyProgress = includeStudyProgress;
    this.rvStudyProgress = rvStudyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_share_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareStudyProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An unchecked cast of the root: a root of another type throws ClassCastException here,
      // before any lookup.
      LinearLayout includeStudyProgress = (LinearLayout) rootView;

      id = R.id.rv_study_progress;
      RecyclerView rvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyProgress == null) {
        break missingId;
      }

      // rootView and includeStudyProgress are the same object, so the constructor stores one view
      // twice.
      return new ReportShareStudyProgressBinding((LinearLayout) rootView, includeStudyProgress, rvStudyProgress);
    }
    // Only rv_study_progress can be in id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
