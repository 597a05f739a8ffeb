/*
 * Wraps a layout whose views are inflated directly into a caller-supplied parent, which then
 * serves as the binding's root. inflate adds the views to the parent and calls bind on it. bind
 * looks up seven required views: an answer container, a container for right and user answers, four
 * text views and a divider. Each is stored once in a final field, and a missing one ends bind with
 * an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSolutionBlankAnswerBinding implements ViewBinding {
  /**
   * A plain View, since the root is the parent handed to inflate rather than a view of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final LinearLayout rightUserAnswerContainer;

  @NonNull
  public final TextView errorRecoveryText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final TextView userTitleText;

  @NonNull
  public final View divider;

  private ViewSolutionBlankAnswerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout answerContainer,
      @NonNull LinearLayout rightUserAnswerContainer, @NonNull TextView errorRecoveryText,
      @NonNull TextView resultText, @NonNull TextView rightTitleText, @NonNull TextView userTitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.rightUserAnswerContainer = rightUserAnswerContainer;
    this.errorRecoveryText = errorRecoveryText;
    this.resultText = resultText;
    this.rightTitleText = rightTitleText;
    this.userTitleText = userTitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSolutionBlankAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the layout has nowhere to be placed, so null is rejected at once with an
    // exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the layout's views to it, which is why
    // the result is ignored and the parent is bound instead.
    inflater.inflate(R.layout.view_solution_blank_answer, parent);
    // All seven ids must be found somewhere under the parent after the views are added, or bind
    // throws.
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionBlankAnswerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go from the answer container to the divider; the first null breaks out with id
    // naming that view, so a parent missing every view reports ll_answer_container.
    missingId: {
      id = R.id.ll_answer_container;
      ConstraintLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.ll_right_user_answer_container;
      LinearLayout rightUserAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightUserAnswerContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_recovery;
      TextView errorRecoveryText = ViewBindings.findChildViewById(rootView, id);
      if (errorRecoveryText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_user;
      TextView userTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userTitleText == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is passed as-is without a cast, so any parent type that holds the seven views
      // produces a binding.
      return new ViewSolutionBlankAnswerBinding(rootView, answerContainer,
          rightUserAnswerContainer, errorRecoveryText, resultText, rightTitleText, userTitleText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
