/*
 * Binds a question-screen header: eight text views plus a nested binding for the menu anchor. Both
 * inflate overloads reach bind, which looks up each text view in order, then finds the anchor as a
 * plain view and wraps it with LayoutMenuAnchorBinding.bind. The header binding therefore holds
 * the anchor's binding, and callers reach the anchor's FrameLayout through
 * layoutMenuAnchor.getRoot().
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
 * Binding for layout_pre_class_question_header: backView, tvHomeworkTitle, tvDesc, tvCurrentQuestionIndex, viewCountTime, textCollect, answerCardView, settingView, layoutMenuAnchor.
 */
public final class LayoutPreClassQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView tvHomeworkTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvCurrentQuestionIndex;

  @NonNull
  public final TextView viewCountTime;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final TextView answerCardView;

  @NonNull
  public final TextView settingView;

  /**
   * A nested binding rather than a view; its getRoot() gives the FrameLayout found under
   * R.id.layout_menu_anchor.
   */
  @NonNull
  public final LayoutMenuAnchorBinding layoutMenuAnchor;

  private LayoutPreClassQuestionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView backView, @NonNull TextView tvHomeworkTitle, @NonNull TextView tvDesc, @NonNull TextView tvCurrentQuestionIndex, @NonNull TextView viewCountTime, @NonNull TextView textCollect, @NonNull TextView answerCardView, @NonNull TextView settingView, @NonNull LayoutMenuAnchorBinding layoutMenuAnchor) {
    this.rootView = rootView;
    this.backView = backView;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.tvDesc = tvDesc;
    this.tvCurrentQuestionIndex = tvCurrentQuestionIndex;
    this.viewCountTime = viewCountTime;
    this.textCollect = textCollect;
    this.answerCardView = answerCardView;
    this.settingView = settingView;
    this.layoutMenuAnchor = layoutMenuAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreClassQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller is responsible for adding the header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreClassQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the header's LinearLayout root,
    // which bind needs. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.layout_pre_class_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreClassQuestionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_homework_title;
      TextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_question_index;
      TextView tvCurrentQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQuestionIndex == null) {
        break missingId;
      }

      id = R.id.view_count_time;
      TextView viewCountTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTime == null) {
        break missingId;
      }

      id = R.id.text_collect;
      TextView textCollect = ViewBindings.findChildViewById(rootView, id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.answer_card_view;
      TextView answerCardView = ViewBindings.findChildViewById(rootView, id);
      if (answerCardView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      TextView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.layout_menu_anchor;
      // Found as a plain View because its type is checked by LayoutMenuAnchorBinding.bind, which
      // casts it to FrameLayout and throws ClassCastException otherwise.
      View layoutMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuAnchor == null) {
        // Checking for null here keeps the missing-ID path, so LayoutMenuAnchorBinding.bind's own
        // null check is never reached from this method.
        break missingId;
      }
      // Only the anchor root is wrapped; that binding looks up no children, so this call cannot
      // fail on a missing ID.
      LayoutMenuAnchorBinding binding_layoutMenuAnchor = LayoutMenuAnchorBinding.bind(layoutMenuAnchor);

      // All nine IDs resolved; the root must be a LinearLayout.
      return new LayoutPreClassQuestionHeaderBinding((LinearLayout) rootView, backView, tvHomeworkTitle, tvDesc, tvCurrentQuestionIndex, viewCountTime, textCollect, answerCardView, settingView, binding_layoutMenuAnchor);
    }
    // Names the first missing ID in lookup order, from back_view through layout_menu_anchor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
