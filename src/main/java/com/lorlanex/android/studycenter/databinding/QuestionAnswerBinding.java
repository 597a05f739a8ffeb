/*
 * Binds the question answer screen: a FrameLayout root containing a LinearLayout, header and
 * report containers, and a bottom bar exposed as a QuestionAnswerBottomBarBinding. bind checks the
 * four IDs in order and, once the bottom bar view is found, runs
 * QuestionAnswerBottomBarBinding.bind on it. A missing view inside the bar is therefore reported
 * by that method under its own ID. Only the three-argument inflate exists.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for question_answer: rootLayout, headerContainer, questionReportContainer, bottomBarLayout.
 */
public final class QuestionAnswerBinding implements ViewBinding {
  /**
   * This field is what getRoot returns. rootLayout is a different view, a descendant looked up by
   * root_layout, since findChildViewById skips the view it starts from.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout questionReportContainer;

  /**
   * Built by QuestionAnswerBottomBarBinding.bind from the bottom_bar_layout view. Its three fields
   * are already resolved and non-null.
   */
  @NonNull
  public final QuestionAnswerBottomBarBinding bottomBarLayout;

  private QuestionAnswerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull FrameLayout headerContainer, @NonNull FrameLayout questionReportContainer, @NonNull QuestionAnswerBottomBarBinding bottomBarLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.headerContainer = headerContainer;
    this.questionReportContainer = questionReportContainer;
    this.bottomBarLayout = bottomBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root for bind, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.question_answer, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A null lookup breaks out with id set to that view's ID, and the IDs after it are skipped.
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.question_report_container;
      FrameLayout questionReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionReportContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      // Typed View because its contents are reached through the nested bottom-bar binding.
      View bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }
      // If a child of the bar is absent, QuestionAnswerBottomBarBinding.bind throws with that
      // child's ID. For example, the message ends in id/tv_score, not id/bottom_bar_layout.
      QuestionAnswerBottomBarBinding binding_bottomBarLayout = QuestionAnswerBottomBarBinding.bind(bottomBarLayout);

      // The cast to FrameLayout happens only after every lookup has passed, and throws
      // ClassCastException for any other root type.
      return new QuestionAnswerBinding((FrameLayout) rootView, rootLayout, headerContainer, questionReportContainer, binding_bottomBarLayout);
    }
    // For example, a missing header_container leaves id at R.id.header_container, so the message
    // ends in id/header_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
