/*
 * Wraps the report_answer_sheet layout and its one text view behind typed fields. Callers either
 * inflate a fresh tree through the overloads, which delegate to bind, or bind an existing tree.
 * Lookups search only beneath the root, so the root itself can never satisfy the id check.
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
 * Binding for report_answer_sheet: tvAnswerSheet.
 */
public final class ReportAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerSheet;

  private ReportAnswerSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswerSheet) {
    this.rootView = rootView;
    this.tvAnswerSheet = tvAnswerSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAnswerSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_report_answer_sheet;
      // findChildViewById searches the root's children rather than the root and returns null on no
      // match, which sends control to the error path.
      TextView tvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSheet == null) {
        break missingId;
      }

      return new ReportAnswerSheetBinding((LinearLayout) rootView, tvAnswerSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
