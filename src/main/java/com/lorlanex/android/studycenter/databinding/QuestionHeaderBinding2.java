/*
 * Binds the question screen header: a back image, a nested actions row, the question index, the
 * homework title and a count-time text. bind checks the IDs in order. At layout_actions it passes
 * the found view to LayoutQuestionHeaderActionsBinding.bind, which runs its own seven lookups on
 * that subtree and returns the binding stored as layoutActions. Both inflate overloads create the
 * root and then call bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for question_header: a question screen's header: back, title, question index, count-down and the actions row.
 */
public final class QuestionHeaderBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * Reach the actions' views through this binding's fields, for example layoutActions.textCollect,
   * and the row's root through layoutActions.getRoot().
   */
  @NonNull
  public final LayoutQuestionHeaderActionsBinding layoutActions;

  @NonNull
  public final TextView tvCurrentQuestionIndex;

  @NonNull
  public final TextView tvHomeworkTitle;

  @NonNull
  public final TextView viewCountTime;

  private QuestionHeaderBinding2(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull LayoutQuestionHeaderActionsBinding layoutActions, @NonNull TextView tvCurrentQuestionIndex, @NonNull TextView tvHomeworkTitle, @NonNull TextView viewCountTime) {
    this.rootView = rootView;
    this.backView = backView;
    this.layoutActions = layoutActions;
    this.tvCurrentQuestionIndex = tvCurrentQuestionIndex;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.viewCountTime = viewCountTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.question_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionHeaderBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A null lookup breaks out with id still naming that view, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      // Typed View because its children are reached through the nested actions binding.
      View layoutActionsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionsView == null) {
        break missingId;
      }
      // If a child of the actions row is absent, the nested bind throws with that child's ID, for
      // example one ending in id/share_view. In that case the lookups from
      // tv_current_question_index onward never run.
      LayoutQuestionHeaderActionsBinding layoutActions = LayoutQuestionHeaderActionsBinding.bind(layoutActionsView);

      id = R.id.tv_current_question_index;
      TextView tvCurrentQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_homework_title;
      TextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.view_count_time;
      TextView viewCountTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, and only after every child
      // was found.
      return new QuestionHeaderBinding2((LinearLayout) rootView, backView, layoutActions, tvCurrentQuestionIndex, tvHomeworkTitle, viewCountTime);
    }
    // For example, a missing view_count_time leaves id at R.id.view_count_time, so the message
    // ends in id/view_count_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
