/*
 * Wraps a header-actions view tree and keeps direct references to its five image views and two
 * text views. Both inflate overloads end in bind, which looks up each child by ID in a fixed order
 * and builds the binding only when all seven are found. QuestionHeaderBinding2.bind also calls
 * this bind on its layout_actions child, so a change to these lookups changes that header's
 * binding too.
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
 * Binding for layout_question_header_actions: the question header's actions (top-up, collect, answer card, FAQ, share, delete, settings).
 */
public final class LayoutQuestionHeaderActionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root must be
   * a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerCardView;

  @NonNull
  public final ImageView delView;

  @NonNull
  public final ImageView faqView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final TextView textTopUp;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * field holds a non-null view for the whole life of the binding.
   */
  private LayoutQuestionHeaderActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView answerCardView, @NonNull ImageView delView, @NonNull ImageView faqView, @NonNull ImageView settingView, @NonNull ImageView shareView, @NonNull TextView textCollect, @NonNull TextView textTopUp) {
    this.rootView = rootView;
    this.answerCardView = answerCardView;
    this.delView = delView;
    this.faqView = faqView;
    this.settingView = settingView;
    this.shareView = shareView;
    this.textCollect = textCollect;
    this.textTopUp = textTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionHeaderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionHeaderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given, because with true LayoutInflater returns the
    // parent instead of the layout's own root, and bind needs that root. The parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_question_header_actions, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionHeaderActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block with id still set to that lookup's ID. Later
    // lookups are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.answer_card_view;
      ImageView answerCardView = ViewBindings.findChildViewById(rootView, id);
      if (answerCardView == null) {
        break missingId;
      }

      id = R.id.del_view;
      ImageView delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.faq_view;
      ImageView faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.share_view;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.text_collect;
      TextView textCollect = ViewBindings.findChildViewById(rootView, id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.text_top_up;
      TextView textTopUp = ViewBindings.findChildViewById(rootView, id);
      if (textTopUp == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutQuestionHeaderActionsBinding((LinearLayout) rootView, answerCardView, delView, faqView, settingView, shareView, textCollect, textTopUp);
    }
    // For example, if del_view is absent, answer_card_view was already found, id still holds
    // R.id.del_view, and the message ends in id/del_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
