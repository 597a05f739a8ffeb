/*
 * Binds the printable question panel, whose root is a CanvasClipLine, to eight typed child views:
 * type label, statement, option panel, check box, short-answer text, and the question and analysis
 * containers. Inflation always goes through bind, which looks up the children in a fixed order and
 * constructs the binding only when every one exists. The order decides which id the error names:
 * with both check_box and question_view absent, the message names check_box because it is tried
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;
import com.lorlanex.android.tiku.print.question.PrintQuestionOptionPanel;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

public final class PrintQuestionPanelBinding2 implements ViewBinding {
    @NonNull
    private final CanvasClipLine rootView;

    @NonNull
    public final LinearLayout answerAnalysisLayout;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Bound from R.id.itv_statement, so search for that id, not this field name, when editing the
     * layout.
     */
    @NonNull
    public final QuestionImageTextView questionImageText;

    /**
     * Bound from R.id.llyt_Analysis.
     */
    @NonNull
    public final SolutionAnalysisLayout analysisLayout;

    @NonNull
    public final PrintQuestionOptionPanel optionPanel;

    /**
     * Bound from R.id.llyt_short_right_answer.
     */
    @NonNull
    public final SolutionShortAnswerTextView shortAnswerText;

    /**
     * Bound from R.id.question_view.
     */
    @NonNull
    public final LinearLayout questionLayout;

    /**
     * Bound from R.id.tv_question_type.
     */
    @NonNull
    public final TextView typeText;

    /**
     * Reached only from bind after all eight lookups succeed, so no field is ever null.
     */
    private PrintQuestionPanelBinding2(@NonNull CanvasClipLine rootView,
            @NonNull LinearLayout answerAnalysisLayout, @NonNull CheckBox checkBox,
            @NonNull QuestionImageTextView questionImageText,
            @NonNull SolutionAnalysisLayout analysisLayout,
            @NonNull PrintQuestionOptionPanel optionPanel,
            @NonNull SolutionShortAnswerTextView shortAnswerText,
            @NonNull LinearLayout questionLayout, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.answerAnalysisLayout = answerAnalysisLayout;
        this.checkBox = checkBox;
        this.questionImageText = questionImageText;
        this.analysisLayout = analysisLayout;
        this.optionPanel = optionPanel;
        this.shortAnswerText = shortAnswerText;
        this.questionLayout = questionLayout;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public CanvasClipLine getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintQuestionPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintQuestionPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; attaching is done below, and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.print_question_view_question_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintQuestionPanelBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // A break from any lookup jumps past the return to the error code below, with id holding
        // the id that was not found.
        missingId: {
            id = R.id.answer_analysis_layout;
            LinearLayout answerAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerAnalysisLayout == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.itv_statement;
            QuestionImageTextView questionImageText = ViewBindings.findChildViewById(rootView, id);
            if (questionImageText == null) {
                break missingId;
            }

            id = R.id.llyt_Analysis;
            SolutionAnalysisLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisLayout == null) {
                break missingId;
            }

            id = R.id.llyt_option_panel;
            PrintQuestionOptionPanel optionPanel = ViewBindings.findChildViewById(rootView, id);
            if (optionPanel == null) {
                break missingId;
            }

            id = R.id.llyt_short_right_answer;
            SolutionShortAnswerTextView shortAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (shortAnswerText == null) {
                break missingId;
            }

            id = R.id.question_view;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.tv_question_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a CanvasClipLine, which
            // happens only after every child lookup has passed.
            return new PrintQuestionPanelBinding2((CanvasClipLine) rootView, answerAnalysisLayout,
                    checkBox, questionImageText, analysisLayout, optionPanel, shortAnswerText,
                    questionLayout, typeText);
        }
        // getResourceName turns the failing numeric id back into its package:type/name form for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
