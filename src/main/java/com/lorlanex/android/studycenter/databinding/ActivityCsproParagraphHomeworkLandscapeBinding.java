/*
 * Binds a landscape homework layout whose FrameLayout root holds an included question header and a
 * submit text view. bind finds the include's root by ID and hands it to
 * QuestionHeaderBinding2.bind. The header's own views are therefore reached through the nested
 * binding field rather than directly. A missing view exits the labeled block and is reported by
 * its resource name.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_cspro_paragraph_homework_landscape: layoutQuestionHeader, submitView.
 */
public final class ActivityCsproParagraphHomeworkLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuestionHeaderBinding2 layoutQuestionHeader;

  @NonNull
  public final TextView submitView;

  private ActivityCsproParagraphHomeworkLandscapeBinding(@NonNull FrameLayout rootView, @NonNull QuestionHeaderBinding2 layoutQuestionHeader, @NonNull TextView submitView) {
    this.rootView = rootView;
    this.layoutQuestionHeader = layoutQuestionHeader;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproParagraphHomeworkLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsproParagraphHomeworkLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_paragraph_homework_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproParagraphHomeworkLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.layout_question_header;
      // An include's ID identifies the included layout's root view, found here among the root's
      // descendants. It is typed only as View because the nested binding takes it from there.
      View layoutQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionHeader == null) {
        break missingId;
      }
      // The nested binding is built before submit_view is checked, so it is created even when the
      // next lookup fails and the result is discarded.
      QuestionHeaderBinding2 binding_layoutQuestionHeader = QuestionHeaderBinding2.bind(layoutQuestionHeader);

      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type throws ClassCastException.
      return new ActivityCsproParagraphHomeworkLandscapeBinding((FrameLayout) rootView, binding_layoutQuestionHeader, submitView);
    }
    // getResourceName gives the qualified name for the message, such as one ending in
    // id/submit_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
