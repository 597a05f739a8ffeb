/*
 * Wraps the question panel layout, giving typed access to its question header, statement, option
 * and blank panels, case view, solution and statistic areas, and estimate-answer widgets. inflate
 * builds the tree from view_question_panel and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when all of them exist. The
 * root is also exposed as rootContainer, so two fields refer to one view. Adding or removing a
 * view in the layout means changing the field, the constructor parameter list and the bind lookups
 * together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.common.ui.TopicPanelLinearLayout;
import com.lorlanex.android.tiku.common.ui.question.BOptionPanel;
import com.lorlanex.android.tiku.common.ui.question.BlankPanel;
import com.lorlanex.android.tiku.common.ui.question.CaseView;
import com.lorlanex.android.tiku.common.ui.question.OptionPanel;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisVoiceView;
import com.lorlanex.android.tiku.common.ui.question.SolutionBlankAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionStatisticLayout;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

/**
 * Instances are immutable; all fields are final and set once by the private constructor.
 */
public final class QuestionPanelBinding2 implements ViewBinding {
    /**
     * Same object as rootContainer; both come from the rootView passed to bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout answerAnalysisLayout;

    /**
     * A separate option-panel type from llytOptionPanel below; both are required and both are
     * looked up independently.
     */
    @NonNull
    public final BOptionPanel bOptionPanel;

    @NonNull
    public final QuestionIndex headerQuestionIndex;

    @NonNull
    public final QuestionImageTextView itvStatement;

    @NonNull
    public final ImageView ivAd;

    /**
     * One of three ConstraintLayout fields here, each resolved by its own id, so their order in
     * the constructor must not be swapped.
     */
    @NonNull
    public final ConstraintLayout layoutAnswerAnalysis;

    @NonNull
    public final LinearLayout layoutEstimateChooseSuggestAnswer;

    @NonNull
    public final ConstraintLayout layoutEstimateSolution;

    /**
     * Typed as CanvasClipConst, so the view with this id must be of that class or the assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final CanvasClipConst layoutEstimateSuggestAnswerContainer;

    /**
     * Not looked up by id; bind assigns the root view itself to this field, so it can never
     * trigger the missing-view error.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TopicPanelLinearLayout llTopicPanel;

    @NonNull
    public final SolutionAnalysisLayout llytAnalysis;

    @NonNull
    public final BlankPanel llytBlankPanel;

    @NonNull
    public final CaseView llytCaseView;

    @NonNull
    public final OptionPanel llytOptionPanel;

    /**
     * The choice-answer and blank-answer solution views are separate fields, and bind requires
     * both even though a given question may use only one.
     */
    @NonNull
    public final SolutionChoiceAnswerView llytSolutionChoiceAnswer;

    @NonNull
    public final SolutionStatisticLayout llytStatistic;

    @NonNull
    public final SolutionAnalysisVoiceView saVoiceView;

    @NonNull
    public final SolutionBlankAnswerView solutionBlankAnswer;

    @NonNull
    public final ConstraintLayout statisticAnalysisContainer;

    /**
     * tvAnswerAnalysis and tvSuggestedAnswer are MediumBoldTextView, while the other text fields
     * are plain TextView; the field type must match the class used in the layout.
     */
    @NonNull
    public final MediumBoldTextView tvAnswerAnalysis;

    @NonNull
    public final TextView tvErrorRecoveryAnalysis;

    @NonNull
    public final TextView tvEstimateAnswerChoose;

    @NonNull
    public final TextView tvEstimateShortSuggestAnswer;

    @NonNull
    public final TextView tvShowAnswer;

    @NonNull
    public final MediumBoldTextView tvSuggestedAnswer;

    /**
     * The last required child; it is checked after all the others, so it is reported missing only
     * when everything before it exists.
     */
    @NonNull
    public final LinearLayout wechatSaleParentLayout;

    /**
     * Takes the root followed by 27 views in a fixed order; several neighbours share a type, so a
     * swap of two arguments would compile and silently bind the wrong views.
     */
    private QuestionPanelBinding2(@NonNull LinearLayout rootView,
            @NonNull LinearLayout answerAnalysisLayout, @NonNull BOptionPanel bOptionPanel,
            @NonNull QuestionIndex headerQuestionIndex, @NonNull QuestionImageTextView itvStatement,
            @NonNull ImageView ivAd, @NonNull ConstraintLayout layoutAnswerAnalysis,
            @NonNull LinearLayout layoutEstimateChooseSuggestAnswer,
            @NonNull ConstraintLayout layoutEstimateSolution,
            @NonNull CanvasClipConst layoutEstimateSuggestAnswerContainer,
            @NonNull LinearLayout rootContainer, @NonNull TopicPanelLinearLayout llTopicPanel,
            @NonNull SolutionAnalysisLayout llytAnalysis, @NonNull BlankPanel llytBlankPanel,
            @NonNull CaseView llytCaseView, @NonNull OptionPanel llytOptionPanel,
            @NonNull SolutionChoiceAnswerView llytSolutionChoiceAnswer,
            @NonNull SolutionStatisticLayout llytStatistic, @NonNull SolutionAnalysisVoiceView saVoiceView,
            @NonNull SolutionBlankAnswerView solutionBlankAnswer,
            @NonNull ConstraintLayout statisticAnalysisContainer,
            @NonNull MediumBoldTextView tvAnswerAnalysis,
            @NonNull TextView tvErrorRecoveryAnalysis, @NonNull TextView tvEstimateAnswerChoose,
            @NonNull TextView tvEstimateShortSuggestAnswer, @NonNull TextView tvShowAnswer,
            @NonNull MediumBoldTextView tvSuggestedAnswer,
            @NonNull LinearLayout wechatSaleParentLayout) {
        // Each parameter is stored unchanged; the constructor does no checks of its own because
        // bind has already rejected null views.
        this.root = rootView;
        this.answerAnalysisLayout = answerAnalysisLayout;
        this.bOptionPanel = bOptionPanel;
        this.headerQuestionIndex = headerQuestionIndex;
        this.itvStatement = itvStatement;
        this.ivAd = ivAd;
        this.layoutAnswerAnalysis = layoutAnswerAnalysis;
        this.layoutEstimateChooseSuggestAnswer = layoutEstimateChooseSuggestAnswer;
        this.layoutEstimateSolution = layoutEstimateSolution;
        this.layoutEstimateSuggestAnswerContainer = layoutEstimateSuggestAnswerContainer;
        this.rootContainer = rootContainer;
        this.llTopicPanel = llTopicPanel;
        this.llytAnalysis = llytAnalysis;
        this.llytBlankPanel = llytBlankPanel;
        this.llytCaseView = llytCaseView;
        this.llytOptionPanel = llytOptionPanel;
        this.llytSolutionChoiceAnswer = llytSolutionChoiceAnswer;
        this.llytStatistic = llytStatistic;
        this.saVoiceView = saVoiceView;
        this.solutionBlankAnswer = solutionBlankAnswer;
        this.statisticAnalysisContainer = statisticAnalysisContainer;
        this.tvAnswerAnalysis = tvAnswerAnalysis;
        this.tvErrorRecoveryAnalysis = tvErrorRecoveryAnalysis;
        this.tvEstimateAnswerChoose = tvEstimateAnswerChoose;
        this.tvEstimateShortSuggestAnswer = tvEstimateShortSuggestAnswer;
        this.tvShowAnswer = tvShowAnswer;
        this.tvSuggestedAnswer = tvSuggestedAnswer;
        this.wechatSaleParentLayout = wechatSaleParentLayout;
    }

    /**
     * Returns the private root, which is the same instance as rootContainer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static QuestionPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static QuestionPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the panel's own root and not the
        // parent; the panel is attached manually afterwards if requested.
        View root = inflater.inflate(R.layout.view_question_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order of the fields below; with both iv_ad and tv_show_answer missing,
     * only iv_ad is reported, because the block exits on the first null.
     */
    @NonNull
    public static QuestionPanelBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // findChildViewById searches the descendants of rootView, so a view with this id
            // anywhere inside the panel satisfies the lookup.
            id = R.id.answer_analysis_layout;
            LinearLayout answerAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerAnalysisLayout == null) {
                break missingId;
            }

            id = R.id.b_option_panel;
            BOptionPanel bOptionPanel = ViewBindings.findChildViewById(rootView, id);
            if (bOptionPanel == null) {
                break missingId;
            }

            id = R.id.header_question_index;
            QuestionIndex headerQuestionIndex = ViewBindings.findChildViewById(rootView, id);
            if (headerQuestionIndex == null) {
                break missingId;
            }

            id = R.id.itv_statement;
            QuestionImageTextView itvStatement = ViewBindings.findChildViewById(rootView, id);
            if (itvStatement == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.layout_answer_analysis;
            ConstraintLayout layoutAnswerAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnswerAnalysis == null) {
                break missingId;
            }

            id = R.id.layout_estimate_choose_suggest_answer;
            LinearLayout layoutEstimateChooseSuggestAnswer = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstimateChooseSuggestAnswer == null) {
                break missingId;
            }

            id = R.id.layout_estimate_solution;
            ConstraintLayout layoutEstimateSolution = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstimateSolution == null) {
                break missingId;
            }

            id = R.id.layout_estimate_suggest_answer_container;
            CanvasClipConst layoutEstimateSuggestAnswerContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstimateSuggestAnswerContainer == null) {
                break missingId;
            }

            // Taken straight from the argument rather than searched for, so this step cannot break
            // out of the block; a non-LinearLayout root throws ClassCastException here.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // Lookups continue after the root cast; a failure from here on still reports the
            // missing id, not the cast.
            id = R.id.ll_topic_panel;
            TopicPanelLinearLayout llTopicPanel = ViewBindings.findChildViewById(rootView, id);
            if (llTopicPanel == null) {
                break missingId;
            }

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
            OptionPanel llytOptionPanel = ViewBindings.findChildViewById(rootView, id);
            if (llytOptionPanel == null) {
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

            id = R.id.sa_voice_view;
            SolutionAnalysisVoiceView saVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (saVoiceView == null) {
                break missingId;
            }

            id = R.id.solution_blank_answer;
            SolutionBlankAnswerView solutionBlankAnswer = ViewBindings.findChildViewById(rootView, id);
            if (solutionBlankAnswer == null) {
                break missingId;
            }

            id = R.id.statistic_analysis_container;
            ConstraintLayout statisticAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
            if (statisticAnalysisContainer == null) {
                break missingId;
            }

            id = R.id.tv_answer_analysis;
            MediumBoldTextView tvAnswerAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerAnalysis == null) {
                break missingId;
            }

            // Views found before a failure are discarded; bind either returns a complete binding
            // or throws.
            id = R.id.tv_error_recovery_analysis;
            TextView tvErrorRecoveryAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorRecoveryAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_estimate_answer_choose;
            TextView tvEstimateAnswerChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimateAnswerChoose == null) {
                break missingId;
            }

            id = R.id.tv_estimate_short_suggest_answer;
            TextView tvEstimateShortSuggestAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimateShortSuggestAnswer == null) {
                break missingId;
            }

            id = R.id.tv_show_answer;
            TextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAnswer == null) {
                break missingId;
            }

            id = R.id.tv_suggested_answer;
            MediumBoldTextView tvSuggestedAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestedAnswer == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 27 children were found.
            id = R.id.wechat_sale_parent_layout;
            LinearLayout wechatSaleParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (wechatSaleParentLayout == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as rootContainer, so
            // both fields refer to the same view.
            return new QuestionPanelBinding2((LinearLayout) rootView, answerAnalysisLayout,
                    bOptionPanel, headerQuestionIndex, itvStatement, ivAd, layoutAnswerAnalysis,
                    layoutEstimateChooseSuggestAnswer, layoutEstimateSolution,
                    layoutEstimateSuggestAnswerContainer, rootContainer, llTopicPanel, llytAnalysis,
                    llytBlankPanel, llytCaseView, llytOptionPanel, llytSolutionChoiceAnswer,
                    llytStatistic, saVoiceView, solutionBlankAnswer, statisticAnalysisContainer,
                    tvAnswerAnalysis, tvErrorRecoveryAnalysis, tvEstimateAnswerChoose,
                    tvEstimateShortSuggestAnswer, tvShowAnswer, tvSuggestedAnswer,
                    wechatSaleParentLayout);
        }
        // getResourceName gives the full package:type/name form of the id held at the break, for
        // example the name of layout_estimate_solution when that is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
