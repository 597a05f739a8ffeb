package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.common.ui.SuperGridView;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalyzeTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionUnderstandLayout;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

/**
 * Binding for view_analysis. Its root is the parent passed to inflate, not a view of its own, so
 * getRoot returns that parent and the root may be any View type.
 */
public final class ViewAnalysisBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RatingBar analysisRatingBar;

    @NonNull
    public final ConstraintLayout clFromOneCaseToAnother;

    @NonNull
    public final Group equityCardVideoAnalysisMarkGroup;

    @NonNull
    public final SuperGridView gvImgAnalysis;

    @NonNull
    public final ImageView ivEquityCardFromOneCaseToAnotherMark;

    @NonNull
    public final ImageView ivEquityCardVideoAnalysisImg;

    @NonNull
    public final ImageView ivEquityCardVideoAnalysisMark;

    @NonNull
    public final KnowledgeFlowLayout kflytKnowledges;

    @NonNull
    public final LinearLayout llDifficulty;

    @NonNull
    public final SolutionAnalyzeTextView llytAnalysis;

    @NonNull
    public final TextView llytKnowledgesTitle;

    @NonNull
    public final ConstraintLayout rlytVideoAnalysis;

    @NonNull
    public final TextView tvFromOneCaseToAnotherDesc;

    @NonNull
    public final MediumBoldCanvasTextView tvFromOneCaseToAnotherExercise;

    @NonNull
    public final MediumBoldCanvasTextView tvFromOneCaseToAnotherTxt;

    @NonNull
    public final MediumBoldTextView tvTitleVideoAnalysis;

    @NonNull
    public final SolutionUnderstandLayout understandLayout;

    private ViewAnalysisBinding(@NonNull View rootView, @NonNull RatingBar analysisRatingBar,
            @NonNull ConstraintLayout clFromOneCaseToAnother,
            @NonNull Group equityCardVideoAnalysisMarkGroup, @NonNull SuperGridView gvImgAnalysis,
            @NonNull ImageView ivEquityCardFromOneCaseToAnotherMark,
            @NonNull ImageView ivEquityCardVideoAnalysisImg,
            @NonNull ImageView ivEquityCardVideoAnalysisMark,
            @NonNull KnowledgeFlowLayout kflytKnowledges, @NonNull LinearLayout llDifficulty,
            @NonNull SolutionAnalyzeTextView llytAnalysis, @NonNull TextView llytKnowledgesTitle,
            @NonNull ConstraintLayout rlytVideoAnalysis,
            @NonNull TextView tvFromOneCaseToAnotherDesc,
            @NonNull MediumBoldCanvasTextView tvFromOneCaseToAnotherExercise,
            @NonNull MediumBoldCanvasTextView tvFromOneCaseToAnotherTxt,
            @NonNull MediumBoldTextView tvTitleVideoAnalysis,
            @NonNull SolutionUnderstandLayout understandLayout) {
        this.rootView = rootView;
        this.analysisRatingBar = analysisRatingBar;
        this.clFromOneCaseToAnother = clFromOneCaseToAnother;
        this.equityCardVideoAnalysisMarkGroup = equityCardVideoAnalysisMarkGroup;
        this.gvImgAnalysis = gvImgAnalysis;
        this.ivEquityCardFromOneCaseToAnotherMark = ivEquityCardFromOneCaseToAnotherMark;
        this.ivEquityCardVideoAnalysisImg = ivEquityCardVideoAnalysisImg;
        this.ivEquityCardVideoAnalysisMark = ivEquityCardVideoAnalysisMark;
        this.kflytKnowledges = kflytKnowledges;
        this.llDifficulty = llDifficulty;
        this.llytAnalysis = llytAnalysis;
        this.llytKnowledgesTitle = llytKnowledgesTitle;
        this.rlytVideoAnalysis = rlytVideoAnalysis;
        this.tvFromOneCaseToAnotherDesc = tvFromOneCaseToAnotherDesc;
        this.tvFromOneCaseToAnotherExercise = tvFromOneCaseToAnotherExercise;
        this.tvFromOneCaseToAnotherTxt = tvFromOneCaseToAnotherTxt;
        this.tvTitleVideoAnalysis = tvTitleVideoAnalysis;
        this.understandLayout = understandLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's children are added straight into parent, because the two-argument inflate
     * attaches whenever its root is non-null. The views are then looked up under parent itself. A
     * second call on the same parent adds a second set of children.
     */
    @NonNull
    public static ViewAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time. This check throws a NullPointerException naming
        // "parent" before inflation starts, rather than failing inside it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Children parent already had stay in place. The return value is parent itself, not the
        // new views, and it is ignored here.
        inflater.inflate(R.layout.view_analysis, parent);
        return bind(parent);
    }

    /**
     * When called directly, rootView must already contain views for all seventeen ids. rootView
     * itself gets no type check because it is stored as a plain View.
     */
    @NonNull
    public static ViewAnalysisBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.analysis_rating_bar;
            // A null result passes the cast, so the check below still catches a missing view. A
            // view of another class under the id throws ClassCastException here, before the null
            // check.
            RatingBar analysisRatingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (analysisRatingBar == null) {
                break missingId;
            }

            id = R.id.cl_from_one_case_to_another;
            ConstraintLayout clFromOneCaseToAnother = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clFromOneCaseToAnother == null) {
                break missingId;
            }

            id = R.id.group_equity_card_video_analysis_mark;
            // Field names need not follow the ids: this field is read from
            // group_equity_card_video_analysis_mark.
            Group equityCardVideoAnalysisMarkGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (equityCardVideoAnalysisMarkGroup == null) {
                break missingId;
            }

            id = R.id.gv_img_analysis;
            SuperGridView gvImgAnalysis = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gvImgAnalysis == null) {
                break missingId;
            }

            id = R.id.iv_equity_card_from_one_case_to_another_mark;
            ImageView ivEquityCardFromOneCaseToAnotherMark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivEquityCardFromOneCaseToAnotherMark == null) {
                break missingId;
            }

            id = R.id.iv_equity_card_video_analysis_img;
            ImageView ivEquityCardVideoAnalysisImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivEquityCardVideoAnalysisImg == null) {
                break missingId;
            }

            id = R.id.iv_equity_card_video_analysis_mark;
            ImageView ivEquityCardVideoAnalysisMark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivEquityCardVideoAnalysisMark == null) {
                break missingId;
            }

            id = R.id.kflyt_knowledges;
            KnowledgeFlowLayout kflytKnowledges = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (kflytKnowledges == null) {
                break missingId;
            }

            id = R.id.ll_difficulty;
            LinearLayout llDifficulty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llDifficulty == null) {
                break missingId;
            }

            id = R.id.llyt_analysis;
            // The cast follows the declared class, so only a SolutionAnalyzeTextView or a subclass
            // is accepted under llyt_analysis, whatever the name suggests.
            SolutionAnalyzeTextView llytAnalysis = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llytAnalysis == null) {
                break missingId;
            }

            id = R.id.llyt_knowledges_title;
            TextView llytKnowledgesTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llytKnowledgesTitle == null) {
                break missingId;
            }

            id = R.id.rlyt_video_analysis;
            ConstraintLayout rlytVideoAnalysis = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlytVideoAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_from_one_case_to_another_desc;
            TextView tvFromOneCaseToAnotherDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFromOneCaseToAnotherDesc == null) {
                break missingId;
            }

            id = R.id.tv_from_one_case_to_another_exercise;
            MediumBoldCanvasTextView tvFromOneCaseToAnotherExercise = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFromOneCaseToAnotherExercise == null) {
                break missingId;
            }

            id = R.id.tv_from_one_case_to_another_txt;
            MediumBoldCanvasTextView tvFromOneCaseToAnotherTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFromOneCaseToAnotherTxt == null) {
                break missingId;
            }

            id = R.id.tv_title_video_analysis;
            MediumBoldTextView tvTitleVideoAnalysis = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVideoAnalysis == null) {
                break missingId;
            }

            id = R.id.understand_layout;
            SolutionUnderstandLayout understandLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (understandLayout == null) {
                break missingId;
            }

            // Arguments must stay in constructor order. The three ImageView fields and the two
            // MediumBoldCanvasTextView fields share types, so swapping them would compile and bind
            // the wrong views.
            return new ViewAnalysisBinding(rootView, analysisRatingBar, clFromOneCaseToAnother, equityCardVideoAnalysisMarkGroup, gvImgAnalysis, ivEquityCardFromOneCaseToAnotherMark, ivEquityCardVideoAnalysisImg, ivEquityCardVideoAnalysisMark, kflytKnowledges, llDifficulty, llytAnalysis, llytKnowledgesTitle, rlytVideoAnalysis, tvFromOneCaseToAnotherDesc, tvFromOneCaseToAnotherExercise, tvFromOneCaseToAnotherTxt, tvTitleVideoAnalysis, understandLayout);
        }
        // Resolving the name can itself throw Resources.NotFoundException if the id has no
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
