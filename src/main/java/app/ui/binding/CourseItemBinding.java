/*
 * Binds the sc_course_item layout to thirty-one typed view references plus its ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind. bind fetches thirty required
 * children by ID in a fixed order, and at the first one absent it throws a NullPointerException
 * that names it. On success every reference is final and is set once in the private constructor,
 * so a binding that exists holds every view. The root is stored twice, as rootView and as the
 * studyGoodsBeanContentLayout field, while rootContainer holds a nested layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class CourseItemBinding implements ViewBinding {
    /**
     * Same object as studyGoodsBeanContentLayout; returned by getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Found with an ID taken from another package's R class rather than the app's own, so the
     * layout must carry that ID on this Barrier for bind to succeed.
     */
    public final Barrier barrier;

    public final ProgressBar studyProgress;

    public final LinearLayout studyProgressLayout;

    public final TextView studyProgressText;

    public final ImageView imageTopState;

    public final ImageView liveStatusImage;

    public final CircleImageView liveAvatarView;

    public final TextView liveEnterView;

    public final TextView liveSubTitleView;

    public final TextView liveTitleView;

    public final RelativeLayout liveView;

    /**
     * Holds the root view itself, cast in bind rather than looked up, so it is the same object as
     * rootView.
     */
    public final ConstraintLayout studyGoodsBeanContentLayout;

    /**
     * Holds the child found by R.id.study_goods_bean_content_layout, which bind passes in the
     * constructor slot right after studyGoodsBeanContentLayout.
     */
    public final ConstraintLayout rootContainer;

    public final TextView distanceExamDateView;

    public final View divideView;

    public final TextView goodsNameView;

    public final TextView hideTextView;

    public final TextView homeworkProgressView;

    public final View infoDivideView;

    public final TextView liveProgressView;

    public final TextView paperProgressView;

    public final LinearLayout progressLayout;

    public final TextView secondCategoryView;

    public final ImageView signImplView;

    public final LinearLayout signLayout;

    public final TextView signNameView;

    public final LinearLayout upLayout;

    public final TextView videoProgressView;

    /**
     * Nested list inside the item; the binding only finds it and sets neither an adapter nor a
     * layout manager.
     */
    public final RecyclerView teachersRecyclerView;

    public final TextView childCourseExpandText;

    public final TextView upView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the argument
     * order must match the field assignments, because many neighbours share a type, such as the
     * runs of TextView, and a swapped argument would compile yet point fields at the wrong views.
     */
    private CourseItemBinding(
            ConstraintLayout rootView,
            Barrier barrier,
            ProgressBar studyProgress, LinearLayout studyProgressLayout, TextView studyProgressText,
            ImageView imageTopState,
            ImageView liveStatusImage, CircleImageView liveAvatarView, TextView liveEnterView, TextView liveSubTitleView, TextView liveTitleView, RelativeLayout liveView,
            ConstraintLayout studyGoodsBeanContentLayout,
            ConstraintLayout rootContainer,
            TextView distanceExamDateView,
            View divideView,
            TextView goodsNameView,
            TextView hideTextView,
            TextView homeworkProgressView,
            View infoDivideView,
            TextView liveProgressView, TextView paperProgressView,
            LinearLayout progressLayout, TextView secondCategoryView, ImageView signImplView,
            LinearLayout signLayout, TextView signNameView,
            LinearLayout upLayout, TextView videoProgressView,
            RecyclerView teachersRecyclerView,
            TextView childCourseExpandText,
            TextView upView) {
        // Plain copies with no null checks here, since bind has already rejected every missing
        // view.
        this.rootView = rootView;
        this.barrier = barrier;
        this.studyProgress = studyProgress;
        this.studyProgressLayout = studyProgressLayout;
        this.studyProgressText = studyProgressText;
        this.imageTopState = imageTopState;
        this.liveStatusImage = liveStatusImage;
        this.liveAvatarView = liveAvatarView;
        this.liveEnterView = liveEnterView;
        this.liveSubTitleView = liveSubTitleView;
        this.liveTitleView = liveTitleView;
        this.liveView = liveView;
        this.studyGoodsBeanContentLayout = studyGoodsBeanContentLayout;
        this.rootContainer = rootContainer;
        this.distanceExamDateView = distanceExamDateView;
        this.divideView = divideView;
        this.goodsNameView = goodsNameView;
        this.hideTextView = hideTextView;
        this.homeworkProgressView = homeworkProgressView;
        this.infoDivideView = infoDivideView;
        this.liveProgressView = liveProgressView;
        this.paperProgressView = paperProgressView;
        this.progressLayout = progressLayout;
        this.secondCategoryView = secondCategoryView;
        this.signImplView = signImplView;
        this.signLayout = signLayout;
        this.signNameView = signNameView;
        this.upLayout = upLayout;
        this.videoProgressView = videoProgressView;
        this.teachersRecyclerView = teachersRecyclerView;
        this.childCourseExpandText = childCourseExpandText;
        this.upView = upView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not turned into
        // LayoutParams; the three-argument form with the list as parent avoids that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root and not parent; attaching is
        // done by hand below, so attachToParent true with a null parent fails at addView, and
        // RecyclerView rows pass false because the list attaches them itself.
        View root = inflater.inflate(R.layout.sc_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: a failed lookup stores its ID and breaks here, skipping the constructor
        // call. Lookups run in a fixed order, so if both cspro_study_progress and image_top_state
        // were missing, only cspro_study_progress would be reported.
        missingId:
        {
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches, which drives the break below.
            Barrier barrier = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.barrier);
            if (barrier == null) {
                id = com.tanodxyz.itext722g.R.id.barrier;
                break missingId;
            }
            ProgressBar studyProgress = ViewBindings.findChildViewById(rootView, R.id.cspro_study_progress);
            if (studyProgress == null) {
                id = R.id.cspro_study_progress;
                break missingId;
            }
            LinearLayout studyProgressLayout = ViewBindings.findChildViewById(rootView, R.id.cspro_study_progress_layout);
            if (studyProgressLayout == null) {
                id = R.id.cspro_study_progress_layout;
                break missingId;
            }
            TextView studyProgressText = ViewBindings.findChildViewById(rootView, R.id.cspro_study_progress_text);
            if (studyProgressText == null) {
                id = R.id.cspro_study_progress_text;
                break missingId;
            }
            ImageView imageTopState = ViewBindings.findChildViewById(rootView, R.id.image_top_state);
            if (imageTopState == null) {
                id = R.id.image_top_state;
                break missingId;
            }
            ImageView liveStatusImage = ViewBindings.findChildViewById(rootView, R.id.iv_live_status);
            if (liveStatusImage == null) {
                id = R.id.iv_live_status;
                break missingId;
            }
            CircleImageView liveAvatarView = ViewBindings.findChildViewById(rootView, R.id.live_avatar_view);
            if (liveAvatarView == null) {
                id = R.id.live_avatar_view;
                break missingId;
            }
            TextView liveEnterView = ViewBindings.findChildViewById(rootView, R.id.live_enter_view);
            if (liveEnterView == null) {
                id = R.id.live_enter_view;
                break missingId;
            }
            TextView liveSubTitleView = ViewBindings.findChildViewById(rootView, R.id.live_sub_title_view);
            if (liveSubTitleView == null) {
                id = R.id.live_sub_title_view;
                break missingId;
            }
            TextView liveTitleView = ViewBindings.findChildViewById(rootView, R.id.live_title_view);
            if (liveTitleView == null) {
                id = R.id.live_title_view;
                break missingId;
            }
            RelativeLayout liveView = ViewBindings.findChildViewById(rootView, R.id.live_view);
            if (liveView == null) {
                id = R.id.live_view;
                break missingId;
            }
            // The root is used directly with no lookup; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast, before the remaining lookups run.
            ConstraintLayout studyGoodsBeanContentLayout = (ConstraintLayout) rootView;
            // A nested ConstraintLayout with this ID must exist below the root; since the search
            // skips the root itself, giving the root this ID would not satisfy the check.
            ConstraintLayout studyGoodsBeanContentLayout1 = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_content_layout);
            if (studyGoodsBeanContentLayout1 == null) {
                id = R.id.study_goods_bean_content_layout;
                break missingId;
            }
            TextView distanceExamDateView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_distance_exam_date_view);
            if (distanceExamDateView == null) {
                id = R.id.study_goods_bean_distance_exam_date_view;
                break missingId;
            }
            View divideView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_divide_view);
            if (divideView == null) {
                id = R.id.study_goods_bean_divide_view;
                break missingId;
            }
            TextView goodsNameView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_goods_name_view);
            if (goodsNameView == null) {
                id = R.id.study_goods_bean_goods_name_view;
                break missingId;
            }
            TextView hideTextView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_hide_text_view);
            if (hideTextView == null) {
                id = R.id.study_goods_bean_hide_text_view;
                break missingId;
            }
            TextView homeworkProgressView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_homework_progress_view);
            if (homeworkProgressView == null) {
                id = R.id.study_goods_bean_homework_progress_view;
                break missingId;
            }
            View infoDivideView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_info_divide_view);
            if (infoDivideView == null) {
                id = R.id.study_goods_bean_info_divide_view;
                break missingId;
            }
            TextView liveProgressView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_live_progress_view);
            if (liveProgressView == null) {
                id = R.id.study_goods_bean_live_progress_view;
                break missingId;
            }
            TextView paperProgressView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_paper_progress_view);
            if (paperProgressView == null) {
                id = R.id.study_goods_bean_paper_progress_view;
                break missingId;
            }
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_progress_layout);
            if (progressLayout == null) {
                id = R.id.study_goods_bean_progress_layout;
                break missingId;
            }
            TextView secondCategoryView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_second_category_view);
            if (secondCategoryView == null) {
                id = R.id.study_goods_bean_second_category_view;
                break missingId;
            }
            ImageView signImplView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_sign_impl_view);
            if (signImplView == null) {
                id = R.id.study_goods_bean_sign_impl_view;
                break missingId;
            }
            LinearLayout signLayout = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_sign_layout);
            if (signLayout == null) {
                id = R.id.study_goods_bean_sign_layout;
                break missingId;
            }
            TextView signNameView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_sign_name_view);
            if (signNameView == null) {
                id = R.id.study_goods_bean_sign_name_view;
                break missingId;
            }
            LinearLayout upLayout = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_up_layout);
            if (upLayout == null) {
                id = R.id.study_goods_bean_up_layout;
                break missingId;
            }
            TextView videoProgressView = ViewBindings.findChildViewById(rootView, R.id.study_goods_bean_video_progress_view);
            if (videoProgressView == null) {
                id = R.id.study_goods_bean_video_progress_view;
                break missingId;
            }
            // Even this late in the sequence, a missing ID discards every view found so far and
            // ends in the exception below.
            RecyclerView teachersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.teachers_recycler_view);
            if (teachersRecyclerView == null) {
                id = R.id.teachers_recycler_view;
                break missingId;
            }
            TextView childCourseExpandText = ViewBindings.findChildViewById(rootView, R.id.text_child_course_expand);
            if (childCourseExpandText == null) {
                id = R.id.text_child_course_expand;
                break missingId;
            }
            TextView upView = ViewBindings.findChildViewById(rootView, R.id.up_view);
            if (upView == null) {
                id = R.id.up_view;
                break missingId;
            }
            // Arguments follow constructor order: the cast root fills studyGoodsBeanContentLayout
            // and the nested layout from the lookup fills rootContainer.
            return new CourseItemBinding((ConstraintLayout) rootView, barrier, studyProgress, studyProgressLayout, studyProgressText, imageTopState, liveStatusImage, liveAvatarView, liveEnterView, liveSubTitleView, liveTitleView, liveView, studyGoodsBeanContentLayout, studyGoodsBeanContentLayout1, distanceExamDateView, divideView, goodsNameView, hideTextView, homeworkProgressView, infoDivideView, liveProgressView, paperProgressView, progressLayout, secondCategoryView, signImplView, signLayout, signNameView, upLayout, videoProgressView, teachersRecyclerView, childCourseExpandText, upView);
        }
        // getResourceName yields a full package:type/entry name, for example one ending in
        // id/up_view, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so a caller that wants to detect a layout without
        // the expected views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
