/*
 * Wraps the report_paper_ai_review layout and keeps a typed reference to its general-comments text
 * view. bind is the single place where the view is looked up; inflate only creates the tree and
 * optionally attaches it. A failed lookup raises NullPointerException naming the missing id.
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
 * Binding for report_paper_ai_review: tvGeneralComments.
 */
public final class ReportPaperAiReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id tv_report_general_comments; the field name and the id differ, so search by
   * the id when tracing it in the layout.
   */
  @NonNull
  public final TextView tvGeneralComments;

  private ReportPaperAiReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGeneralComments) {
    this.rootView = rootView;
    this.tvGeneralComments = tvGeneralComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPaperAiReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPaperAiReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_paper_ai_review, parent, false);
    // The root is attached before bind runs, so a failing bind still leaves the view inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPaperAiReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_report_general_comments;
      TextView tvGeneralComments = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralComments == null) {
        break missingId;
      }

      return new ReportPaperAiReviewBinding((LinearLayout) rootView, tvGeneralComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
