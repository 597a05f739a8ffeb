/*
 * Wraps homework_answer_bottom_bar as a binding over its LinearLayout root, with no child
 * references. inflate builds the tree and bind only casts the root. HomeworkLayoutBinding calls
 * bind on the answer_bottom_bar view it finds.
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
 * Binding for homework_answer_bottom_bar (and cspro_homework_answer_bottom_bar, cspro_paper_answer_bottom_bar, of the
 * same root): the answering screen's bottom bar.
 */
public final class HomeworkAnswerBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeworkAnswerBottomBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAnswerBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Adding the root to the parent happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_answer_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAnswerBottomBarBinding bind(@NonNull View rootView) {
    // Only the cast runs here, so a root that is not a LinearLayout throws ClassCastException.
    return new HomeworkAnswerBottomBarBinding((LinearLayout) rootView);
  }
}
