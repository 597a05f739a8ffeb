/*
 * Wraps the report_share_milestone layout, holding a title and a description text view. bind looks
 * up the description before the title, so when both are missing the error names tv_milestone_desc.
 * The share poster binding reaches it through its include_milestone view.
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

/** Binding for report_share_milestone: the milestone the user reached last. */
public final class ReportShareMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMilestoneDesc;

  @NonNull
  public final TextView tvMilestoneTitle;

  private ReportShareMilestoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMilestoneDesc, @NonNull TextView tvMilestoneTitle) {
    this.rootView = rootView;
    this.tvMilestoneDesc = tvMilestoneDesc;
    this.tvMilestoneTitle = tvMilestoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching happens below, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.report_share_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareMilestoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the labelled block lets one error path serve both views.
    missingId: {
      id = R.id.tv_milestone_desc;
      TextView tvMilestoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_milestone_title;
      TextView tvMilestoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneTitle == null) {
        break missingId;
      }

      // Arguments go in description-then-title order, matching the constructor's parameters;
      // swapping them would still compile because both are TextView.
      return new ReportShareMilestoneBinding((LinearLayout) rootView, tvMilestoneDesc, tvMilestoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
