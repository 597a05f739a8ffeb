/*
 * Binds the views of the brush_view_question_panel layout to typed final fields. The root is a
 * LinearLayout holding a question statement, option, blank and case panels, answer views, analysis
 * and statistic sections, and three text actions. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, then pass the root to bind. bind looks up every
 * required child by id in a fixed order. It either builds the binding through the private
 * constructor or throws naming the first missing id, and the finished binding's fields never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.BlankPanel;
import com.lorlanex.android.tiku.common.ui.question.BrushOptionPanel;
import com.lorlanex.android.tiku.common.ui.question.CaseView;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionStatisticLayout;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

/**
 * Each public field is a child view found by bind, and each is non-null for any instance, because
 * bind throws before construction if any lookup fails.
 */
public final class BrushViewQuestionPanelBinding implements ViewBinding {
  /**
   * The same object handed to bind, cast to LinearLayout, so the layout's root must be a
   * LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayListRectify;

  @NonNull
  public final View dividerAnswer;

  @NonNull
  public final View dividerStatistic;

  @NonNull
  public final QuestionIndex headerQuestionIndex;

  @NonNull
  public final View indexDivider;

  @NonNull
  public final View indexDivider1;

  @NonNull
  public final QuestionImageTextView itvStatement;

  @NonNull
  public final SolutionAnalysisLayout llytAnalysis;

  @NonNull
  public final BlankPanel llytBlankPanel;

  @NonNull
  public final CaseView llytCaseView;

  @NonNull
  public final BrushOptionPanel llytOptionPanel;

  /**
   * Both short-answer fields share one type and differ only by id, llyt_short_right_answer and
   * llyt_short_user_answer; swapping the ids in bind would still compile but swap the fields.
   */
  @NonNull
  public final SolutionShortAnswerTextView llytShortRightAnswer;

  @NonNull
  public final SolutionShortAnswerTextView llytShortUserAnswer;

  @NonNull
  public final SolutionChoiceAnswerView llytSolutionChoiceAnswer;

  @NonNull
  public final SolutionStatisticLayout llytStatistic;

  @NonNull
  public final LinearLayout rlytAnswerAnalysisLayout;

  @NonNull
  public final TextView shareToFriend;

  @NonNull
  public final TextView textOk;

  /**
   * Private, so instances come only from bind; it stores the arguments unchecked, relying on bind
   * to pass only found views.
   */
  private BrushViewQuestionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayListRectify, @NonNull View dividerAnswer,
      @NonNull View dividerStatistic, @NonNull QuestionIndex headerQuestionIndex,
      @NonNull View indexDivider, @NonNull View indexDivider1,
      @NonNull QuestionImageTextView itvStatement, @NonNull SolutionAnalysisLayout llytAnalysis,
      @NonNull BlankPanel llytBlankPanel, @NonNull CaseView llytCaseView,
      @NonNull BrushOptionPanel llytOptionPanel,
      @NonNull SolutionShortAnswerTextView llytShortRightAnswer,
      @NonNull SolutionShortAnswerTextView llytShortUserAnswer,
      @NonNull SolutionChoiceAnswerView llytSolutionChoiceAnswer,
      @NonNull SolutionStatisticLayout llytStatistic, @NonNull LinearLayout rlytAnswerAnalysisLayout,
      @NonNull TextView shareToFriend, @NonNull TextView textOk) {
    this.rootView = rootView;
    this.displayListRectify = displayListRectify;
    this.dividerAnswer = dividerAnswer;
    this.dividerStatistic = dividerStatistic;
    this.headerQuestionIndex = headerQuestionIndex;
    this.indexDivider = indexDivider;
    this.indexDivider1 = indexDivider1;
    this.itvStatement = itvStatement;
    this.llytAnalysis = llytAnalysis;
    this.llytBlankPanel = llytBlankPanel;
    this.llytCaseView = llytCaseView;
    this.llytOptionPanel = llytOptionPanel;
    this.llytShortRightAnswer = llytShortRightAnswer;
    this.llytShortUserAnswer = llytShortUserAnswer;
    this.llytSolutionChoiceAnswer = llytSolutionChoiceAnswer;
    this.llytStatistic = llytStatistic;
    this.rlytAnswerAnalysisLayout = rlytAnswerAnalysisLayout;
    this.shareToFriend = shareToFriend;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from XML are not resolved against
   * any parent, and the result stays unattached.
   */
  @NonNull
  public static BrushViewQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's LayoutParams even when attachToParent is false; when
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static BrushViewQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, because attaching here would make the
    // inflater return the parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.brush_view_question_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all eighteen required ids.
   */
  @NonNull
  public static BrushViewQuestionPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed, which
    // the code after the block reads.
    missingId: {
      // Lookups run in this order and stop at the first failure: if both divider_answer and
      // text_ok are absent, only divider_answer is reported. findChildViewById searches the root's
      // children and their subtrees, not the root itself.
      id = R.id.display_list_rectify;
      TextView displayListRectify = ViewBindings.findChildViewById(rootView, id);
      if (displayListRectify == null) {
        break missingId;
      }

      id = R.id.divider_answer;
      View dividerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dividerAnswer == null) {
        break missingId;
      }

      id = R.id.divider_statistic;
      View dividerStatistic = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatistic == null) {
        break missingId;
      }

      id = R.id.header_question_index;
      // The declared type is checked only by this assignment: a view with this id but another
      // class throws ClassCastException here instead of breaking out.
      QuestionIndex headerQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (headerQuestionIndex == null) {
        break missingId;
      }

      id = R.id.index_divider;
      View indexDivider = ViewBindings.findChildViewById(rootView, id);
      if (indexDivider == null) {
        break missingId;
      }

      id = R.id.index_divider_1;
      View indexDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (indexDivider1 == null) {
        break missingId;
      }

      id = R.id.itv_statement;
      QuestionImageTextView itvStatement = ViewBindings.findChildViewById(rootView, id);
      if (itvStatement == null) {
        break missingId;
      }

      // The id keeps its capital A, llyt_Analysis, as resource ids are case-sensitive.
      id = R.id.llyt_Analysis;
      SolutionAnalysisLayout llytAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llytAnalysis == null) {
        break missingId;
      }

      id = R.id.llyt_blank_panel;
      BlankPanel llytBlankPanel = ViewBindings.findChildViewById(rootView, id);
      if (llytBlankPanel == null) {
        break missingId;
      }

      id = R.id.llyt_case_view;
      CaseView llytCaseView = ViewBindings.findChildViewById(rootView, id);
      if (llytCaseView == null) {
        break missingId;
      }

      id = R.id.llyt_option_panel;
      BrushOptionPanel llytOptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (llytOptionPanel == null) {
        break missingId;
      }

      id = R.id.llyt_short_right_answer;
      SolutionShortAnswerTextView llytShortRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llytShortRightAnswer == null) {
        break missingId;
      }

      id = R.id.llyt_short_user_answer;
      SolutionShortAnswerTextView llytShortUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llytShortUserAnswer == null) {
        break missingId;
      }

      id = R.id.llyt_solution_choice_answer;
      SolutionChoiceAnswerView llytSolutionChoiceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llytSolutionChoiceAnswer == null) {
        break missingId;
      }

      id = R.id.llyt_statistic;
      SolutionStatisticLayout llytStatistic = ViewBindings.findChildViewById(rootView, id);
      if (llytStatistic == null) {
        break missingId;
      }

      id = R.id.rlyt_answer_analysis_layout;
      LinearLayout rlytAnswerAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlytAnswerAnalysisLayout == null) {
        break missingId;
      }

      id = R.id.share_to_friend;
      TextView shareToFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareToFriend == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new BrushViewQuestionPanelBinding((LinearLayout) rootView, displayListRectify,
          dividerAnswer, dividerStatistic, headerQuestionIndex, indexDivider, indexDivider1,
          itvStatement, llytAnalysis, llytBlankPanel, llytCaseView, llytOptionPanel,
          llytShortRightAnswer, llytShortUserAnswer, llytSolutionChoiceAnswer, llytStatistic,
          rlytAnswerAnalysisLayout, shareToFriend, textOk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/text_ok, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field non-null; a caller that binds a layout lacking one of these views
    // gets this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
