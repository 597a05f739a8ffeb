/*
 * Holds typed references to the views of the text_answer layout: its LinearLayout root, the answer
 * field etFillAnswer and the confirm label tvConfirmAnswer. Both inflate overloads end in bind,
 * which finds each child by ID once, so callers read these fields instead of searching the view
 * tree again. The one-argument inflate builds a view that has no parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for text_answer: etFillAnswer, tvConfirmAnswer.
 */
public final class TextAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFillAnswer;

  @NonNull
  public final TextView tvConfirmAnswer;

  private TextAnswerBinding(@NonNull LinearLayout rootView, @NonNull EditText etFillAnswer, @NonNull TextView tvConfirmAnswer) {
    this.rootView = rootView;
    this.etFillAnswer = etFillAnswer;
    this.tvConfirmAnswer = tvConfirmAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply the layout params, and
    // the view is added to that parent by hand below when asked.
    View root = inflater.inflate(R.layout.text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labelled block sends either failed lookup to one shared throw, and id still holds the ID
    // being searched for, so if only tv_confirm_answer is absent the message names
    // tv_confirm_answer.
    missingId: {
      id = R.id.et_fill_answer;
      EditText etFillAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etFillAnswer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_answer;
      TextView tvConfirmAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAnswer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new TextAnswerBinding((LinearLayout) rootView, etFillAnswer, tvConfirmAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
