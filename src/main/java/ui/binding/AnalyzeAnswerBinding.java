/*
 * Holds typed references to the six views of the analyze_answer layout, under its LinearLayout
 * root: four text views and two LinearLayout containers. inflate inflates the layout and passes
 * the root to bind, which can also wrap a view inflated elsewhere. bind finds each view by ID in
 * field order and throws at the first one that is absent, naming it, so an instance always has all
 * six.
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
 * Binding for analyze_answer: answerResultLabel, rightAnswerContainer, userAnswerContainer, scoreLabel, scoreText, totalScoreText.
 */
public final class AnalyzeAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerResultLabel;

  /**
   * The two containers are exposed as LinearLayout, so callers can add child views to them
   * directly.
   */
  @NonNull
  public final LinearLayout rightAnswerContainer;

  @NonNull
  public final LinearLayout userAnswerContainer;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalScoreText;

  /**
   * The constructor is private, so instances exist only through bind.
   */
  private AnalyzeAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerResultLabel, @NonNull LinearLayout rightAnswerContainer, @NonNull LinearLayout userAnswerContainer, @NonNull TextView scoreLabel, @NonNull TextView scoreText, @NonNull TextView totalScoreText) {
    this.rootView = rootView;
    this.answerResultLabel = answerResultLabel;
    this.rightAnswerContainer = rightAnswerContainer;
    this.userAnswerContainer = userAnswerContainer;
    this.scoreLabel = scoreLabel;
    this.scoreText = scoreText;
    this.totalScoreText = totalScoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params for the
    // root. addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.analyze_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzeAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      // This is the first ID checked. If answer_result_label is absent, no further lookup runs.
      id = R.id.answer_result_label;
      TextView answerResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLabel == null) {
        break missingId;
      }

      id = R.id.right_answer_container;
      LinearLayout rightAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerContainer == null) {
        break missingId;
      }

      id = R.id.user_answer_container;
      LinearLayout userAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerContainer == null) {
        break missingId;
      }

      id = R.id.score_label;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      // If score_label was found but score_text is absent, the exception names score_text, and
      // total_score_text is never looked up.
      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.total_score_text;
      TextView totalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new AnalyzeAnswerBinding((LinearLayout) rootView, answerResultLabel, rightAnswerContainer, userAnswerContainer, scoreLabel, scoreText, totalScoreText);
    }
    // This line is reached only through a break, and id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
