/*
 * Wraps the report_accuracy layout and gives typed access to its three text views. Both inflate
 * overloads end in bind, which looks the views up in a fixed order and stops at the first one it
 * cannot find. An instance exists only after every lookup has succeeded, so none of its fields is
 * null.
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
 * Binding for report_accuracy: tvAccuracy, tvScore, tvAiReview.
 */
public final class ReportAccuracyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvAiReview;

  private ReportAccuracyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccuracy, @NonNull TextView tvScore, @NonNull TextView tvAiReview) {
    this.rootView = rootView;
    this.tvAccuracy = tvAccuracy;
    this.tvScore = tvScore;
    this.tvAiReview = tvAiReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params from it, and never attaches
    // here. When attachToParent is true, the next step adds the root, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.report_accuracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAccuracyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, a missing tv_report_score yields a message with that resource name.
    missingId: {
      id = R.id.tv_report_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_report_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_report_ai_review;
      TextView tvAiReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ReportAccuracyBinding((LinearLayout) rootView, tvAccuracy, tvScore, tvAiReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
