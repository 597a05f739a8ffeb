/*
 * Binds the answer screen's bottom bar: a score bar, a score text and the submit text. It is bound
 * both from inflate and from QuestionAnswerBinding.bind on the bottom_bar_layout child, so its
 * root must be a LinearLayout either way. bind checks the three IDs in order and stops at the
 * first one that is absent.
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
 * Binding for question_answer_bottom_bar: scoreBottomBar, tvScore, idResAnswerAnalyzeSubmit.
 */
public final class QuestionAnswerBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found inside the root, separate from the rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout scoreBottomBar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView idResAnswerAnalyzeSubmit;

  private QuestionAnswerBottomBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout scoreBottomBar, @NonNull TextView tvScore, @NonNull TextView idResAnswerAnalyzeSubmit) {
    this.rootView = rootView;
    this.scoreBottomBar = scoreBottomBar;
    this.tvScore = tvScore;
    this.idResAnswerAnalyzeSubmit = idResAnswerAnalyzeSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.question_answer_bottom_bar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A null lookup breaks out with id still holding its ID, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.score_bottom_bar;
      LinearLayout scoreBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.id_res_answer_analyze_submit;
      TextView idResAnswerAnalyzeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idResAnswerAnalyzeSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout. This also happens when
      // QuestionAnswerBinding passes a bottom_bar_layout of another type.
      return new QuestionAnswerBottomBarBinding((LinearLayout) rootView, scoreBottomBar, tvScore, idResAnswerAnalyzeSubmit);
    }
    // For example, if only tv_score is absent, score_bottom_bar was already found, id holds
    // R.id.tv_score, and the message ends in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
