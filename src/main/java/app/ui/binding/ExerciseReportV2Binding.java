/*
 * Binds the activity_exercise_report_v2 layout to typed view references. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id in a fixed order.
 * bind stops at the first id it cannot find and throws a NullPointerException naming that id's
 * resource. When every required view is found, the private constructor stores them in final
 * fields. Four next-chapter views are then looked up without checks, so those fields can be null,
 * and getRoot returns the root view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.question.widget.CircularProgressView;
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardFreeView;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;
import com.lorlanex.android.tiku.widgets.StudySuggestLayout;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayoutV3;

/**
 * Once bind returns, the final fields never change. The four next-chapter fields are public,
 * non-final, and assigned after construction, so any code holding the binding may overwrite them.
 */
public final class ExerciseReportV2Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's root element must be a ConstraintLayout, or that cast
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier only positions itself against the views it references and draws
     * nothing. bind still treats it as required, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MyDonutProgress donutProgress1;

    @NonNull
    public final MyDonutProgress donutProgress2;

    @NonNull
    public final MyDonutProgress donutProgress3;

    @NonNull
    public final FrameLayout flStaticContainer;

    /**
     * A ConstraintLayout Group applies its visibility to each view it references. Setting
     * visibility directly on one of those member views can therefore be overridden when the group
     * is laid out again.
     */
    @NonNull
    public final Group group1;

    /**
     * Same Group behaviour as group1. A view referenced by both groups takes whichever visibility
     * is applied last.
     */
    @NonNull
    public final Group group2;

    /**
     * A Guideline is an invisible anchor for constraints; changing its position moves every view
     * constrained to it.
     */
    @NonNull
    public final Guideline guideLine;

    /**
     * 一半对图标
     */
    @NonNull
    public final CircularProgressView iconHalfRight;

    /**
     * This binding sets no adapter or layout manager on either RecyclerView. A RecyclerView shows
     * nothing until both are attached, so the caller must do that after bind.
     */
    @NonNull
    public final RecyclerView knowledgeRecyclerView;

    @NonNull
    public final ConstraintLayout layoutAnswerCard;

    /**
     * This field holds the included layout's own binding, not a view. Views inside that layout are
     * reached through this object rather than through fields of this class.
     */
    @NonNull
    public final LayoutBottomBinding layoutBottom;

    @NonNull
    public final ConstraintLayout layoutKnowledge;

    @NonNull
    public final ConstraintLayout layoutPlus;

    @NonNull
    public final CanvasClipLine layoutPlusSubmit;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ImageView line1;

    /**
     * A separate list from knowledgeRecyclerView, with its own adapter to be supplied by the
     * caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final StatusBarSeatView statusBarSeatView;

    @NonNull
    public final StudySuggestLayout studySuggestLayout;

    @NonNull
    public final TextView tvAccuracy1;

    /**
     * 标签
     */
    @NonNull
    public final TextView tvAccuracy1Label;

    /**
     * Typed as MediumBoldTextView, so the view with this id must be that class or a subclass. A
     * plain TextView there fails with ClassCastException in bind, not with the missing-view
     * message.
     */
    @NonNull
    public final MediumBoldTextView tvAccuracy2;

    /**
     * 标签
     */
    @NonNull
    public final TextView tvAccuracy2Label;

    @NonNull
    public final TextView tvAiAns;

    @NonNull
    public final TextView tvAiFeq;

    /**
     * 答题卡 标题
     */
    @NonNull
    public final MediumBoldTextView tvAnswerCardLabel;

    /**
     * 已完成章节名
     */
    @NonNull
    public final TextView tvFinishedChapterName;

    @NonNull
    public final TextView tvHalfRight;

    /**
     * The same type requirement as tvAccuracy2 applies here and to tvScore2 and tvAnswerCardLabel.
     */
    @NonNull
    public final MediumBoldTextView tvKnowledgeLabel;

    @NonNull
    public final TextView tvKnowledgeMore;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOneThird;

    @NonNull
    public final TextView tvPaperName;

    @NonNull
    public final TextView tvPlusDesc;

    @NonNull
    public final TextView tvPlusName;

    @NonNull
    public final TextView tvPlusQuestion;

    @NonNull
    public final TextView tvPlusTitle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final MediumBoldTextView tvScore2;

    /**
     * 标签
     */
    @NonNull
    public final TextView tvScore2Label;

    @NonNull
    public final TextView tvSpendTime;

    /**
     * 交卷时间
     */
    @NonNull
    public final TextView tvSubmitPaperTime1;

    @NonNull
    public final TextView tvSubmitPaperTime2;

    @NonNull
    public final TextView tvUnfinish;

    @NonNull
    public final TextView tvWrong;

    @NonNull
    public final EquityCardFreeView viewEquityCardFree;

    @NonNull
    public final WechatSaleCountDownLayoutV3 wechatSaleLayout;

    /** The chapter report's next-chapter prompt, and the name of the chapter just practised. */
    public ConstraintLayout layoutNextChapter;
    public ImageView ivCloseNextChapter;
    public TextView tvStartNextChapter;
    public TextView tvCurrentChapterName;

    /**
     * Stores references without checking them; the only caller is bind, which has already rejected
     * nulls. Many parameters share the type TextView, so swapping two arguments in the call from
     * bind compiles without complaint but wires the wrong views.
     */
    private ExerciseReportV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull MyDonutProgress donutProgress1, @NonNull MyDonutProgress donutProgress2,
            @NonNull MyDonutProgress donutProgress3, @NonNull FrameLayout flStaticContainer,
            @NonNull Group group1, @NonNull Group group2, @NonNull Guideline guideLine,
            @NonNull CircularProgressView iconHalfRight,
            @NonNull RecyclerView knowledgeRecyclerView,
            @NonNull ConstraintLayout layoutAnswerCard, @NonNull LayoutBottomBinding layoutBottom,
            @NonNull ConstraintLayout layoutKnowledge, @NonNull ConstraintLayout layoutPlus,
            @NonNull CanvasClipLine layoutPlusSubmit, @NonNull ConstraintLayout layoutTop,
            @NonNull ImageView line1, @NonNull RecyclerView recyclerView,
            @NonNull CustomScrollView scrollView, @NonNull StatusBarSeatView statusBarSeatView,
            @NonNull StudySuggestLayout studySuggestLayout, @NonNull TextView tvAccuracy1,
            @NonNull TextView tvAccuracy1Label, @NonNull MediumBoldTextView tvAccuracy2,
            @NonNull TextView tvAccuracy2Label, @NonNull TextView tvAiAns,
            @NonNull TextView tvAiFeq, @NonNull MediumBoldTextView tvAnswerCardLabel,
            @NonNull TextView tvFinishedChapterName, @NonNull TextView tvHalfRight,
            @NonNull MediumBoldTextView tvKnowledgeLabel, @NonNull TextView tvKnowledgeMore,
            @NonNull TextView tvLabel, @NonNull TextView tvOneThird, @NonNull TextView tvPaperName,
            @NonNull TextView tvPlusDesc, @NonNull TextView tvPlusName,
            @NonNull TextView tvPlusQuestion, @NonNull TextView tvPlusTitle,
            @NonNull TextView tvRight, @NonNull MediumBoldTextView tvScore2,
            @NonNull TextView tvScore2Label, @NonNull TextView tvSpendTime,
            @NonNull TextView tvSubmitPaperTime1, @NonNull TextView tvSubmitPaperTime2,
            @NonNull TextView tvUnfinish, @NonNull TextView tvWrong,
            @NonNull EquityCardFreeView viewEquityCardFree,
            @NonNull WechatSaleCountDownLayoutV3 wechatSaleLayout) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.donutProgress1 = donutProgress1;
        this.donutProgress2 = donutProgress2;
        this.donutProgress3 = donutProgress3;
        this.flStaticContainer = flStaticContainer;
        this.group1 = group1;
        this.group2 = group2;
        this.guideLine = guideLine;
        this.iconHalfRight = iconHalfRight;
        this.knowledgeRecyclerView = knowledgeRecyclerView;
        this.layoutAnswerCard = layoutAnswerCard;
        this.layoutBottom = layoutBottom;
        this.layoutKnowledge = layoutKnowledge;
        this.layoutPlus = layoutPlus;
        this.layoutPlusSubmit = layoutPlusSubmit;
        this.layoutTop = layoutTop;
        this.line1 = line1;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.statusBarSeatView = statusBarSeatView;
        this.studySuggestLayout = studySuggestLayout;
        this.tvAccuracy1 = tvAccuracy1;
        this.tvAccuracy1Label = tvAccuracy1Label;
        this.tvAccuracy2 = tvAccuracy2;
        this.tvAccuracy2Label = tvAccuracy2Label;
        this.tvAiAns = tvAiAns;
        this.tvAiFeq = tvAiFeq;
        this.tvAnswerCardLabel = tvAnswerCardLabel;
        this.tvFinishedChapterName = tvFinishedChapterName;
        this.tvHalfRight = tvHalfRight;
        this.tvKnowledgeLabel = tvKnowledgeLabel;
        this.tvKnowledgeMore = tvKnowledgeMore;
        this.tvLabel = tvLabel;
        this.tvOneThird = tvOneThird;
        this.tvPaperName = tvPaperName;
        this.tvPlusDesc = tvPlusDesc;
        this.tvPlusName = tvPlusName;
        this.tvPlusQuestion = tvPlusQuestion;
        this.tvPlusTitle = tvPlusTitle;
        this.tvRight = tvRight;
        this.tvScore2 = tvScore2;
        this.tvScore2Label = tvScore2Label;
        this.tvSpendTime = tvSpendTime;
        this.tvSubmitPaperTime1 = tvSubmitPaperTime1;
        this.tvSubmitPaperTime2 = tvSubmitPaperTime2;
        this.tvUnfinish = tvUnfinish;
        this.tvWrong = tvWrong;
        this.viewEquityCardFree = viewEquityCardFree;
        this.wechatSaleLayout = wechatSaleLayout;
    }

    /**
     * Returns the same root view that bind received, typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater creates no LayoutParams for the root, so the root's layout_
     * attributes take effect only once a container supplies its own params.
     */
    @NonNull
    public static ExerciseReportV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseReportV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false so the call returns the layout's own root, not
        // parent. Passing parent still lets its LayoutParams be built from the root's layout_
        // attributes.
        View root = inflater.inflate(R.layout.activity_exercise_report_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so if bind throws, the view tree is left inside
        // parent without a binding.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required ids, not only trees made by inflate.
     * The root must still be a ConstraintLayout, and that cast is made only after all lookups
     * succeed.
     */
    @NonNull
    public static ExerciseReportV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name below.
        int id;
        // A labeled block: each break jumps past the return to the error path below. The only way
        // to leave the block normally is the return after every required view has been found.
        missingId: {
            // The lookup order decides which id gets reported. If both barrier and tv_wrong were
            // absent, the exception would name only barrier, because the first break ends the
            // search.
            id = com.tanodxyz.itext722g.R.id.barrier;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches. The result is cast to the declared type, so an id
            // on a view of another class throws ClassCastException instead of reaching the null
            // check.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.donut_progress1;
            MyDonutProgress donutProgress1 = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress1 == null) {
                break missingId;
            }

            id = R.id.donut_progress2;
            MyDonutProgress donutProgress2 = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress2 == null) {
                break missingId;
            }

            id = R.id.donut_progress3;
            MyDonutProgress donutProgress3 = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress3 == null) {
                break missingId;
            }

            id = R.id.fl_static_container;
            FrameLayout flStaticContainer = ViewBindings.findChildViewById(rootView, id);
            if (flStaticContainer == null) {
                break missingId;
            }

            id = R.id.group1;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.icon_half_right;
            CircularProgressView iconHalfRight = ViewBindings.findChildViewById(rootView, id);
            if (iconHalfRight == null) {
                break missingId;
            }

            id = R.id.knowledge_recycler_view;
            RecyclerView knowledgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeRecyclerView == null) {
                break missingId;
            }

            id = R.id.layout_answer_card;
            ConstraintLayout layoutAnswerCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnswerCard == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.layout_bottom;
            // Looked up as a plain View because it is handed to LayoutBottomBinding, which finds
            // the typed views inside it.
            View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            // If LayoutBottomBinding.bind throws, the exception passes straight out of this method
            // and the missingId message below is never built.
            LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

            id = R.id.layout_knowledge;
            ConstraintLayout layoutKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (layoutKnowledge == null) {
                break missingId;
            }

            id = R.id.layout_plus;
            ConstraintLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlus == null) {
                break missingId;
            }

            id = R.id.layout_plus_submit;
            CanvasClipLine layoutPlusSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlusSubmit == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.line_1;
            ImageView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_bar_seat_view;
            StatusBarSeatView statusBarSeatView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSeatView == null) {
                break missingId;
            }

            id = R.id.study_suggest_layout;
            StudySuggestLayout studySuggestLayout = ViewBindings.findChildViewById(rootView, id);
            if (studySuggestLayout == null) {
                break missingId;
            }

            // A TextView field accepts any TextView subclass, so these plain lookups also match
            // MediumBoldTextView or other derived views.
            id = R.id.tv_accuracy1;
            TextView tvAccuracy1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy1 == null) {
                break missingId;
            }

            id = R.id.tv_accuracy1_label;
            TextView tvAccuracy1Label = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy1Label == null) {
                break missingId;
            }

            id = R.id.tv_accuracy2;
            MediumBoldTextView tvAccuracy2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy2 == null) {
                break missingId;
            }

            id = R.id.tv_accuracy2_label;
            TextView tvAccuracy2Label = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy2Label == null) {
                break missingId;
            }

            id = R.id.tv_ai_ans;
            TextView tvAiAns = ViewBindings.findChildViewById(rootView, id);
            if (tvAiAns == null) {
                break missingId;
            }

            id = R.id.tv_ai_feq;
            TextView tvAiFeq = ViewBindings.findChildViewById(rootView, id);
            if (tvAiFeq == null) {
                break missingId;
            }

            id = R.id.tv_answer_card_label;
            MediumBoldTextView tvAnswerCardLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerCardLabel == null) {
                break missingId;
            }

            id = R.id.tv_finished_chapter_name;
            TextView tvFinishedChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishedChapterName == null) {
                break missingId;
            }

            id = R.id.tv_half_right;
            TextView tvHalfRight = ViewBindings.findChildViewById(rootView, id);
            if (tvHalfRight == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_label;
            MediumBoldTextView tvKnowledgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowledgeLabel == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_more;
            TextView tvKnowledgeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowledgeMore == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_one_third;
            TextView tvOneThird = ViewBindings.findChildViewById(rootView, id);
            if (tvOneThird == null) {
                break missingId;
            }

            id = R.id.tv_paper_name;
            TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperName == null) {
                break missingId;
            }

            id = R.id.tv_plus_desc;
            TextView tvPlusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusDesc == null) {
                break missingId;
            }

            id = R.id.tv_plus_name;
            TextView tvPlusName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusName == null) {
                break missingId;
            }

            id = R.id.tv_plus_question;
            TextView tvPlusQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusQuestion == null) {
                break missingId;
            }

            id = R.id.tv_plus_title;
            TextView tvPlusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusTitle == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_score2;
            MediumBoldTextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
            if (tvScore2 == null) {
                break missingId;
            }

            id = R.id.tv_score2_label;
            TextView tvScore2Label = ViewBindings.findChildViewById(rootView, id);
            if (tvScore2Label == null) {
                break missingId;
            }

            id = R.id.tv_spend_time;
            TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendTime == null) {
                break missingId;
            }

            id = R.id.tv_submit_paper_time1;
            TextView tvSubmitPaperTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitPaperTime1 == null) {
                break missingId;
            }

            id = R.id.tv_submit_paper_time2;
            TextView tvSubmitPaperTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitPaperTime2 == null) {
                break missingId;
            }

            id = R.id.tv_unfinish;
            TextView tvUnfinish = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfinish == null) {
                break missingId;
            }

            id = R.id.tv_wrong;
            TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
            if (tvWrong == null) {
                break missingId;
            }

            id = R.id.view_equity_card_free;
            EquityCardFreeView viewEquityCardFree = ViewBindings.findChildViewById(rootView, id);
            if (viewEquityCardFree == null) {
                break missingId;
            }

            // The last required lookup. Reaching the next statement means no break was taken, so
            // every local above is non-null.
            id = R.id.wechat_sale_layout;
            WechatSaleCountDownLayoutV3 wechatSaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (wechatSaleLayout == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. The cast of
            // rootView happens here, after all required children have been confirmed present.
            ExerciseReportV2Binding binding = new ExerciseReportV2Binding((ConstraintLayout) rootView, barrier, donutProgress1,
                    donutProgress2, donutProgress3, flStaticContainer, group1, group2, guideLine,
                    iconHalfRight, knowledgeRecyclerView, layoutAnswerCard, binding_layoutBottom,
                    layoutKnowledge, layoutPlus, layoutPlusSubmit, layoutTop, line1, recyclerView,
                    scrollView, statusBarSeatView, studySuggestLayout, tvAccuracy1, tvAccuracy1Label,
                    tvAccuracy2, tvAccuracy2Label, tvAiAns, tvAiFeq, tvAnswerCardLabel,
                    tvFinishedChapterName, tvHalfRight, tvKnowledgeLabel, tvKnowledgeMore, tvLabel,
                    tvOneThird, tvPaperName, tvPlusDesc, tvPlusName, tvPlusQuestion, tvPlusTitle,
                    tvRight, tvScore2, tvScore2Label, tvSpendTime, tvSubmitPaperTime1,
                    tvSubmitPaperTime2, tvUnfinish, tvWrong, viewEquityCardFree, wechatSaleLayout);
            // These four lookups have no null checks and run after construction. For example, if
            // the layout has no layout_next_chapter id, that field stays null and calling
            // setVisibility on it throws NullPointerException.
            binding.layoutNextChapter = ViewBindings.findChildViewById(rootView, R.id.layout_next_chapter);
            binding.ivCloseNextChapter = ViewBindings.findChildViewById(rootView, R.id.iv_close_next_chapter);
            binding.tvStartNextChapter = ViewBindings.findChildViewById(rootView, R.id.tv_start_next_chapter);
            binding.tvCurrentChapterName = ViewBindings.findChildViewById(rootView, R.id.tv_current_chapter_name);
            // Returns the binding with every final field set and the optional next-chapter fields
            // possibly null.
            return binding;
        }
        // Reached only through a break, so id holds the first required id that was not found.
        // getResourceName turns it into the package:type/entry form, for example ending in
        // id/tv_wrong. If the number matches no resource, getResourceName itself throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException so callers see the resource name. An
        // unmatched id reaches here only after getResourceName has resolved it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
