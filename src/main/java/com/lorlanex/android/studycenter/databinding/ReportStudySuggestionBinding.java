/*
 * Binds report_study_suggestion, a LinearLayout holding one text view, and exposes that view as
 * tvStudySuggestion. bind makes a single lookup and either returns the binding or throws a
 * NullPointerException naming the absent ID.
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
 * Binding for report_study_suggestion: tvStudySuggestion.
 */
public final class ReportStudySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStudySuggestion;

  private ReportStudySuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStudySuggestion) {
    this.rootView = rootView;
    this.tvStudySuggestion = tvStudySuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportStudySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportStudySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView when attachToParent is true, and that call needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.report_study_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportStudySuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field tvStudySuggestion is filled from the ID tv_report_study_suggestion; the two
      // names differ, so search layouts by the ID.
      id = R.id.tv_report_study_suggestion;
      TextView tvStudySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySuggestion == null) {
        break missingId;
      }

      return new ReportStudySuggestionBinding((LinearLayout) rootView, tvStudySuggestion);
    }
    // Reached only by the break above; id then holds tv_report_study_suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
