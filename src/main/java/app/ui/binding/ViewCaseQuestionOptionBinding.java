/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent instead of under
 * a root of their own, so the binding's root is that parent. inflate adds the layout's views to
 * the parent and then calls bind on the parent. bind searches the parent for eleven required
 * views: an answer field, two constraint groups, an edit icon, a separator line, a score layout
 * and five more text views. All fields are final and set once by the private constructor. A
 * missing view raises an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCaseQuestionOptionBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller passed to inflate, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answerEdit;

  /**
   * A ConstraintLayout Group sets visibility on the views it references, so changing this one
   * shows or hides that whole set together; the same holds for manualGroup.
   */
  @NonNull
  public final Group inputGroup;

  @NonNull
  public final Group manualGroup;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout manualScoreLayout;

  @NonNull
  public final TextView myAnswerText;

  @NonNull
  public final MediumBoldTextView myAnswerLabel;

  @NonNull
  public final TextView questionScoreText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tipsText;

  private ViewCaseQuestionOptionBinding(@NonNull View rootView, @NonNull TextView answerEdit,
      @NonNull Group inputGroup, @NonNull Group manualGroup, @NonNull ImageView editIcon,
      @NonNull View separatorLine, @NonNull ConstraintLayout manualScoreLayout,
      @NonNull TextView myAnswerText, @NonNull MediumBoldTextView myAnswerLabel,
      @NonNull TextView questionScoreText, @NonNull TextView scoreText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.answerEdit = answerEdit;
    this.inputGroup = inputGroup;
    this.manualGroup = manualGroup;
    this.editIcon = editIcon;
    this.separatorLine = separatorLine;
    this.manualScoreLayout = manualScoreLayout;
    this.myAnswerText = myAnswerText;
    this.myAnswerLabel = myAnswerLabel;
    this.questionScoreText = questionScoreText;
    this.scoreText = scoreText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout has no standalone root; a null parent is rejected
    // up front with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views are added to
    // parent at once and the returned view is not needed.
    inflater.inflate(R.layout.view_case_question_option, parent);
    // bind searches the whole parent, so every required id must be present among the parent's
    // descendants once the layout's views have been added.
    return bind(parent);
  }

  @NonNull
  public static ViewCaseQuestionOptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eleven lookups run in a fixed order from the answer field to the tips text; a null at any
    // step breaks out with id naming that view.
    missingId: {
      id = R.id.edtv_case_input_answer;
      TextView answerEdit = ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.group_input;
      Group inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.group_manual;
      Group manualGroup = ViewBindings.findChildViewById(rootView, id);
      if (manualGroup == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // The separator id comes from another package's R class, so the line is found only if that
      // constant equals the id the layout assigns to it.
      id = com.beizi.ad.R.id.line1;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.manual_score_layout;
      ConstraintLayout manualScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualScoreLayout == null) {
        break missingId;
      }

      id = R.id.manual_tv_my_answer;
      TextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.manual_tv_my_answer_label;
      MediumBoldTextView myAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerLabel == null) {
        break missingId;
      }

      id = R.id.manual_tv_question_score;
      TextView questionScoreText = ViewBindings.findChildViewById(rootView, id);
      if (questionScoreText == null) {
        break missingId;
      }

      id = R.id.manual_tv_socre;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is passed through uncast, so unlike the single-root bindings this step cannot
      // fail on the root's type.
      return new ViewCaseQuestionOptionBinding(rootView, answerEdit, inputGroup, manualGroup,
          editIcon, separatorLine, manualScoreLayout, myAnswerText, myAnswerLabel,
          questionScoreText, scoreText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
