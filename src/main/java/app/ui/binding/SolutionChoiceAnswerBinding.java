/*
 * Binds the view_solution_choice_answer merge layout. Its children are an answer container, two
 * SolutionChoiceTextView answers, and result and error-recovery texts. Since a merge layout has no
 * root element, inflate adds the children into the caller's parent and then binds that parent,
 * which becomes the root. bind looks up the five children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceTextView;

/**
 * View binding for the {@code view_solution_choice_answer} merge layout.
 */
public final class SolutionChoiceAnswerBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final SolutionChoiceTextView rightAnswer;

  @NonNull
  public final SolutionChoiceTextView userAnswer;

  @NonNull
  public final TextView errorRecovery;

  @NonNull
  public final TextView result;

  private SolutionChoiceAnswerBinding(@NonNull View root, @NonNull LinearLayout answerContainer,
      @NonNull SolutionChoiceTextView rightAnswer, @NonNull SolutionChoiceTextView userAnswer,
      @NonNull TextView errorRecovery, @NonNull TextView result) {
    this.root = root;
    this.answerContainer = answerContainer;
    this.rightAnswer = rightAnswer;
    this.userAnswer = userAnswer;
    this.errorRecovery = errorRecovery;
    this.result = result;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SolutionChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so this explicit check fails fast with
    // the message "parent" rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_solution_choice_answer, parent);
    // Binding the parent, not the inflate result, makes the parent this binding's root, so getRoot
    // returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static SolutionChoiceAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_answer_container;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.llyt_right_answer;
      SolutionChoiceTextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
        break missingId;
      }

      id = R.id.llyt_user_answer;
      SolutionChoiceTextView userAnswer = ViewBindings.findChildViewById(rootView, id);
      if (userAnswer == null) {
        break missingId;
      }

      id = R.id.tv_error_recovery;
      TextView errorRecovery = ViewBindings.findChildViewById(rootView, id);
      if (errorRecovery == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The root is kept as a plain View because the merge layout leaves its type to the caller,
      // so no cast is applied.
      return new SolutionChoiceAnswerBinding(rootView, answerContainer, rightAnswer, userAnswer, errorRecovery, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
