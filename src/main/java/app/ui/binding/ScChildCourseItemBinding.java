package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

/**
 * Binding for sc_child_course_item. Field names differ from the ids they are read from:
 * progressBar, progressLayout and progressText come from the cspro_study_progress ids, and the
 * goodsBean fields come from the study_goods_bean ids.
 */
public final class ScChildCourseItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout goodsBeanContentLayout;

    @NonNull
    public final TextView goodsBeanDistanceExamDateView;

    @NonNull
    public final View goodsBeanDivideView;

    @NonNull
    public final TextView goodsBeanGoodsNameView;

    @NonNull
    public final TextView goodsBeanHomeworkProgressView;

    @NonNull
    public final View goodsBeanInfoDivideView;

    @NonNull
    public final TextView goodsBeanLiveProgressView;

    @NonNull
    public final TextView goodsBeanPaperProgressView;

    @NonNull
    public final LinearLayout goodsBeanProgressLayout;

    @NonNull
    public final TextView goodsBeanSecondCategoryView;

    @NonNull
    public final TextView goodsBeanVideoProgressView;

    private ScChildCourseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
            @NonNull TextView progressText, @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout goodsBeanContentLayout,
            @NonNull TextView goodsBeanDistanceExamDateView, @NonNull View goodsBeanDivideView,
            @NonNull TextView goodsBeanGoodsNameView,
            @NonNull TextView goodsBeanHomeworkProgressView,
            @NonNull View goodsBeanInfoDivideView, @NonNull TextView goodsBeanLiveProgressView,
            @NonNull TextView goodsBeanPaperProgressView,
            @NonNull LinearLayout goodsBeanProgressLayout,
            @NonNull TextView goodsBeanSecondCategoryView,
            @NonNull TextView goodsBeanVideoProgressView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        // rootLayout is the same object as rootView, exposed under a second name.
        this.rootLayout = rootLayout;
        this.goodsBeanContentLayout = goodsBeanContentLayout;
        this.goodsBeanDistanceExamDateView = goodsBeanDistanceExamDateView;
        this.goodsBeanDivideView = goodsBeanDivideView;
        this.goodsBeanGoodsNameView = goodsBeanGoodsNameView;
        this.goodsBeanHomeworkProgressView = goodsBeanHomeworkProgressView;
        this.goodsBeanInfoDivideView = goodsBeanInfoDivideView;
        this.goodsBeanLiveProgressView = goodsBeanLiveProgressView;
        this.goodsBeanPaperProgressView = goodsBeanPaperProgressView;
        this.goodsBeanProgressLayout = goodsBeanProgressLayout;
        this.goodsBeanSecondCategoryView = goodsBeanSecondCategoryView;
        this.goodsBeanVideoProgressView = goodsBeanVideoProgressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScChildCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScChildCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. The view is added separately, only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sc_child_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All fourteen lookups must succeed. The first null ends the search, and the id stored just
     * before it goes into the thrown message.
     */
    @NonNull
    public static ScChildCourseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cspro_study_progress;
            // A null result passes the cast, so the check below still catches a missing view. A
            // view of the wrong type throws ClassCastException here.
            ProgressBar csproStudyProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (csproStudyProgress == null) {
                break missingId;
            }

            id = R.id.cspro_study_progress_layout;
            LinearLayout csproStudyProgressLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (csproStudyProgressLayout == null) {
                break missingId;
            }

            id = R.id.cspro_study_progress_text;
            TextView csproStudyProgressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (csproStudyProgressText == null) {
                break missingId;
            }

            // The root needs no lookup and cannot be missing, so it is cast here and passed both
            // as rootView and as rootLayout. A root that is not a ConstraintLayout throws
            // ClassCastException before the remaining lookups run.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.study_goods_bean_content_layout;
            ConstraintLayout studyGoodsBeanContentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanContentLayout == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_distance_exam_date_view;
            TextView studyGoodsBeanDistanceExamDateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanDistanceExamDateView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_divide_view;
            // Divider views stay plain View with no cast, so any widget type under these ids is
            // accepted.
            View studyGoodsBeanDivideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanDivideView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_goods_name_view;
            TextView studyGoodsBeanGoodsNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanGoodsNameView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_homework_progress_view;
            TextView studyGoodsBeanHomeworkProgressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanHomeworkProgressView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_info_divide_view;
            View studyGoodsBeanInfoDivideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanInfoDivideView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_live_progress_view;
            TextView studyGoodsBeanLiveProgressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanLiveProgressView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_paper_progress_view;
            TextView studyGoodsBeanPaperProgressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanPaperProgressView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_progress_layout;
            LinearLayout studyGoodsBeanProgressLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanProgressLayout == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_second_category_view;
            TextView studyGoodsBeanSecondCategoryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanSecondCategoryView == null) {
                break missingId;
            }

            id = R.id.study_goods_bean_video_progress_view;
            TextView studyGoodsBeanVideoProgressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studyGoodsBeanVideoProgressView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many neighbours share a
            // type (TextView, LinearLayout, ConstraintLayout), so a swap still compiles and binds
            // the wrong view.
            return new ScChildCourseItemBinding((ConstraintLayout) rootView, csproStudyProgress,
                    csproStudyProgressLayout, csproStudyProgressText, rootView_,
                    studyGoodsBeanContentLayout, studyGoodsBeanDistanceExamDateView, studyGoodsBeanDivideView, studyGoodsBeanGoodsNameView, studyGoodsBeanHomeworkProgressView, studyGoodsBeanInfoDivideView, studyGoodsBeanLiveProgressView, studyGoodsBeanPaperProgressView, studyGoodsBeanProgressLayout, studyGoodsBeanSecondCategoryView, studyGoodsBeanVideoProgressView);
        }
        // If the id has no resource entry, getResourceName throws Resources.NotFoundException,
        // which then replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
