/*
 * Wraps the report_ai_review layout, exposing its root LinearLayout and a single text view. The
 * inflate overloads produce a view tree and hand it to bind, which is also the entry point for a
 * tree inflated elsewhere. bind either returns a binding with both references set or throws.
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
 * Binding for report_ai_review: tvAiReview.
 */
public final class ReportAiReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAiReview;

  private ReportAiReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiReview) {
    this.rootView = rootView;
    this.tvAiReview = tvAiReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAiReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAiReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate, explicit step.
    View root = inflater.inflate(R.layout.report_ai_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAiReviewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to leave this block by break is a missing tv_report_ai_review,
    // which the message then names via getResourceName.
    missingId: {
      id = R.id.tv_report_ai_review;
      TextView tvAiReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReview == null) {
        break missingId;
      }

      return new ReportAiReviewBinding((LinearLayout) rootView, tvAiReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
