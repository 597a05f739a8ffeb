/*
 * Binds the course evaluation dialog's title, rating bar, text input and submit button to fields
 * alongside its LinearLayout root. Callers inflate it, optionally into a parent, or bind a view
 * they already have, and either way bind must find all four children. Lookups use findViewById, so
 * an ID can also match the root itself. Each failure throws a NullPointerException whose message
 * is a fixed ID name rather than a looked-up resource name.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for course_evaluate_commit_dialog: the root and tv_title, rating_bar, et_evaluate_content, btn_submit.
 */
public final class CourseEvaluateCommitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText etEvaluateContent;

  @NonNull
  public final Button btnSubmit;

  private CourseEvaluateCommitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RatingBar ratingBar, @NonNull EditText etEvaluateContent, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ratingBar = ratingBar;
    this.etEvaluateContent = etEvaluateContent;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEvaluateCommitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEvaluateCommitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.course_evaluate_commit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEvaluateCommitDialogBinding bind(@NonNull View rootView) {
    // The four checks run top to bottom, so a layout lacking both rating_bar and btn_submit
    // reports rating_bar. The message text is a literal and does not follow a renamed ID.
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: tv_title");
    }
    RatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: rating_bar");
    }
    EditText etEvaluateContent = rootView.findViewById(R.id.et_evaluate_content);
    if (etEvaluateContent == null) {
      throw new NullPointerException("Missing required view with ID: et_evaluate_content");
    }
    Button btnSubmit = rootView.findViewById(R.id.btn_submit);
    if (btnSubmit == null) {
      throw new NullPointerException("Missing required view with ID: btn_submit");
    }
    // The cast throws ClassCastException if the bound view is not a LinearLayout.
    return new CourseEvaluateCommitDialogBinding((LinearLayout) rootView, tvTitle, ratingBar, etEvaluateContent, btnSubmit);
  }
}
