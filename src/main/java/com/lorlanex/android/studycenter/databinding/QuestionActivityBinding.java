/*
 * Binds the question screen's layout, whose single exposed child is a question header wrapped in a
 * LayoutPreClassQuestionHeaderBinding. bind finds that child by ID, builds the nested binding from
 * it, and stores both with the LinearLayout root. The inflate overloads only create that root
 * first.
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
 * Binding for question_activity: layoutQuestionHeader.
 */
public final class QuestionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object, so the header's views are reached through its fields and its root through
   * getRoot().
   */
  @NonNull
  public final LayoutPreClassQuestionHeaderBinding layoutQuestionHeader;

  private QuestionActivityBinding(@NonNull LinearLayout rootView, @NonNull LayoutPreClassQuestionHeaderBinding layoutQuestionHeader) {
    this.rootView = rootView;
    this.layoutQuestionHeader = layoutQuestionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root. The parent, if given, only sets its
    // layout params.
    View root = inflater.inflate(R.layout.question_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Holds a single lookup. A null result jumps to the exception below.
    missingId: {
      id = R.id.layout_question_header;
      View layoutQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionHeader == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged. Only a missing
      // layout_question_header reaches the message below.
      LayoutPreClassQuestionHeaderBinding binding_layoutQuestionHeader = LayoutPreClassQuestionHeaderBinding.bind(layoutQuestionHeader);

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new QuestionActivityBinding((LinearLayout) rootView, binding_layoutQuestionHeader);
    }
    // id can only be R.id.layout_question_header here, since it is the sole lookup, so the message
    // ends in id/layout_question_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
