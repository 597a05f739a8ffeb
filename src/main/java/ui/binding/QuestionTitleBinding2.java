/*
 * Binds the question_title_2 layout, a LinearLayout root with two TextViews, through the same
 * inflate-then-bind path as the other bindings here.
 */
package ui.binding;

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
 * Binding for question_title_2: questionTypeText, questionText.
 */
public final class QuestionTitleBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionTypeText;

  @NonNull
  public final TextView questionText;

  private QuestionTitleBinding2(@NonNull LinearLayout rootView, @NonNull TextView questionTypeText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionTypeText = questionTypeText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the root is returned detached, and the caller must add
    // getRoot() to a container itself for it to be shown.
    View root = inflater.inflate(R.layout.question_title_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTitleBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Both IDs are checked in turn; if question_type_text resolves and question_text does not, id
    // is left at R.id.question_text and the message ends in id/question_text.
    missingId: {
      id = R.id.question_type_text;
      TextView questionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is cast only here, once every child exists, and a root of a type other than
      // LinearLayout fails with ClassCastException.
      return new QuestionTitleBinding2((LinearLayout) rootView, questionTypeText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
