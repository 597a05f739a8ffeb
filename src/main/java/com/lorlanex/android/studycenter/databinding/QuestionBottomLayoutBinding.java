/*
 * Binds a question screen's bottom layout, whose four LinearLayout items are analyze, answer card,
 * collect and next-or-submit. The one-argument inflate forwards to the three-argument one, which
 * inflates, optionally attaches and hands the root to bind. bind resolves the four IDs in order
 * and builds the binding only when all exist.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for question_bottom_layout: analyzeView, answerCardView, collectView, nextOrSubmitView.
 */
public final class QuestionBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyzeView;

  /**
   * This field is a LinearLayout, while LayoutQuestionHeaderActionsBinding has an ImageView field
   * of the same name, found by the same ID answer_card_view. Each binding searches only its own
   * root, so the two do not clash.
   */
  @NonNull
  public final LinearLayout answerCardView;

  @NonNull
  public final LinearLayout collectView;

  @NonNull
  public final LinearLayout nextOrSubmitView;

  private QuestionBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout analyzeView, @NonNull LinearLayout answerCardView, @NonNull LinearLayout collectView, @NonNull LinearLayout nextOrSubmitView) {
    this.rootView = rootView;
    this.analyzeView = analyzeView;
    this.answerCardView = answerCardView;
    this.collectView = collectView;
    this.nextOrSubmitView = nextOrSubmitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.question_bottom_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A null lookup breaks out with id at that lookup, and the later views are not searched.
    missingId: {
      id = R.id.analyze_view;
      LinearLayout analyzeView = ViewBindings.findChildViewById(rootView, id);
      if (analyzeView == null) {
        break missingId;
      }

      id = R.id.answer_card_view;
      LinearLayout answerCardView = ViewBindings.findChildViewById(rootView, id);
      if (answerCardView == null) {
        break missingId;
      }

      id = R.id.collect_view;
      LinearLayout collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.next_or_submit_view;
      LinearLayout nextOrSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (nextOrSubmitView == null) {
        break missingId;
      }

      // The cast runs last and throws ClassCastException if rootView is not a LinearLayout.
      return new QuestionBottomLayoutBinding((LinearLayout) rootView, analyzeView, answerCardView, collectView, nextOrSubmitView);
    }
    // For example, a missing collect_view after the first two were found leaves id at
    // R.id.collect_view, so the message ends in id/collect_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
