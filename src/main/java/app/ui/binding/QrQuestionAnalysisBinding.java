/*
 * Binds three solution text views whose layout is inflated directly into an existing parent, which
 * becomes the binding root. inflate insists on a parent, adds the layout's views to it and calls
 * bind on it. bind finds each of the three views by id below that root and throws for the first
 * one absent; its search covers every view below the parent, including ones the parent held before
 * inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;

public final class QrQuestionAnalysisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SolutionShortAnswerTextView tvAnalysis;

  @NonNull
  public final SolutionChoiceTextView tvChoiceRightAnswer;

  @NonNull
  public final SolutionShortAnswerTextView tvShortRightAnswer;

  /**
   * Only bind calls this, after all three lookups succeed; two arguments share the
   * SolutionShortAnswerTextView type, so their order matters.
   */
  private QrQuestionAnalysisBinding(@NonNull View rootView,
      @NonNull SolutionShortAnswerTextView tvAnalysis,
      @NonNull SolutionChoiceTextView tvChoiceRightAnswer,
      @NonNull SolutionShortAnswerTextView tvShortRightAnswer) {
    this.rootView = rootView;
    this.tvAnalysis = tvAnalysis;
    this.tvChoiceRightAnswer = tvChoiceRightAnswer;
    this.tvShortRightAnswer = tvShortRightAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a null parent the two-argument inflate would return a detached view that is then
    // ignored, leaving nothing to bind, so null is rejected.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is parent itself, so it is dropped and parent is bound instead.
    inflater.inflate(R.layout.layout_qr_question_analysis, parent);
    return bind(parent);
  }

  @NonNull
  public static QrQuestionAnalysisBinding bind(@NonNull View rootView) {
    // The lookup order fixes which id is reported when more than one is absent; with only
    // tv_analysis present, the message names tv_choice_right_answer.
    int id;
    missingId: {
      id = R.id.tv_analysis;
      SolutionShortAnswerTextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_choice_right_answer;
      SolutionChoiceTextView tvChoiceRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_short_right_answer;
      SolutionShortAnswerTextView tvShortRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShortRightAnswer == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new QrQuestionAnalysisBinding(rootView, tvAnalysis, tvChoiceRightAnswer,
          tvShortRightAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
