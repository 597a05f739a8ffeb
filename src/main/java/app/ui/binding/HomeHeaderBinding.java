/*
 * Holds typed references to the views of the header_home_frg layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout with LayoutInflater and
 * hands the root to bind. bind looks up each required child by resource id in a fixed order and,
 * once all are found, passes them to the private constructor. A missing child stops binding at the
 * first absent id and raises a NullPointerException naming that id, so no instance is created with
 * an unset field. The no-content area is wrapped in its own LayoutHomeNoContentBinding, and
 * getRoot returns the RelativeLayout the lookups started from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. All fields
 * are final and set once, so a binding keeps the views found at bind time and does not follow
 * later replacement of views in the hierarchy.
 */
public final class HomeHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose covariant return type lets callers use it as
     * a RelativeLayout without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, it is non-null only because bind refuses to construct the
     * object until its lookup succeeded.
     */
    @NonNull
    public final LinearLayout activityRecommendView;

    @NonNull
    public final RelativeLayout advertiseContent;

    /**
     * Bound as a plain View, so only View members such as visibility are available without a cast;
     * divider1 and dividerAr are typed the same way.
     */
    @NonNull
    public final View countDownDivider;

    /**
     * Looked up separately from tvCountDown, so the panel container and the text inside it can be
     * shown, hidden or changed independently.
     */
    @NonNull
    public final LinearLayout countDownPanel;

    @NonNull
    public final View divider1;

    @NonNull
    public final View dividerAr;

    @NonNull
    public final LinearLayout excellentCourseEmptyView;

    @NonNull
    public final LooperCircleIndicator homeIndicator;

    /**
     * Each home menu entry is a trio bound in the same order: a RelativeLayout container, a
     * TextView ending in New and a TextView ending in Text.
     */
    @NonNull
    public final RelativeLayout homeItemAr;

    @NonNull
    public final TextView homeItemArNew;

    @NonNull
    public final TextView homeItemArText;

    @NonNull
    public final RelativeLayout homeItemBrushQuestion;

    @NonNull
    public final TextView homeItemBrushQuestionNew;

    @NonNull
    public final TextView homeItemBrushQuestionText;

    /**
     * These three fields are filled from the home_item_chapter_exercise ids in bind; the ids there
     * decide which views they hold, not the field names.
     */
    @NonNull
    public final RelativeLayout homeItemWelsaNex;

    @NonNull
    public final TextView homeItemWelsaNexNew;

    @NonNull
    public final TextView homeItemWelsaNexText;

    @NonNull
    public final RelativeLayout homeItemEverydayExercise;

    @NonNull
    public final TextView homeItemEverydayExerciseNew;

    @NonNull
    public final TextView homeItemEverydayExerciseText;

    @NonNull
    public final RelativeLayout homeItemRealPaper;

    @NonNull
    public final TextView homeItemRealPaperNew;

    @NonNull
    public final TextView homeItemRealPaperText;

    @NonNull
    public final RelativeLayout homeItemWanRenTest;

    @NonNull
    public final TextView homeItemWanRenTestNew;

    @NonNull
    public final TextView homeItemWanRenTestText;

    @NonNull
    public final RelativeLayout homeItemWrongQuestion;

    @NonNull
    public final TextView homeItemWrongQuestionNew;

    @NonNull
    public final TextView homeItemWrongQuestionText;

    /**
     * This panel and the liveCourseInfo, liveIntroduceIcon and liveSeeMore fields are separate
     * references, so hiding the panel does not clear or change what the inner fields point to.
     */
    @NonNull
    public final RelativeLayout homeLivePanel;

    @NonNull
    public final LinearLayout homeMenuView;

    @NonNull
    public final LinearLayout homeRlytMenu;

    @NonNull
    public final LinearLayout liveCourseInfoLayout;

    @NonNull
    public final TextView liveCourseInfoName;

    @NonNull
    public final TextView liveCourseInfoTeacherName;

    @NonNull
    public final TextView liveCourseInfoTime;

    @NonNull
    public final CircleImageView liveIntroduceIcon;

    @NonNull
    public final TextView liveSeeMore;

    @NonNull
    public final LoopViewPager lvpAdvertise;

    /**
     * Holds a nested binding object rather than a View; bind builds it from the view with id
     * no_content_home_live.
     */
    @NonNull
    public final LayoutHomeNoContentBinding noContentHomeLive;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final CheckedTextView tvExcellentCourse;

    /**
     * Typed as LinearLayout despite its prefix, so TextView methods are not available on it.
     */
    @NonNull
    public final LinearLayout tvRelativeCourse;

    private HomeHeaderBinding(@NonNull RelativeLayout rootView,
                              @NonNull LinearLayout activityRecommendView,
                              @NonNull RelativeLayout advertiseContent,
                              @NonNull View countDownDivider, @NonNull LinearLayout countDownPanel,
                              @NonNull View divider1, @NonNull View dividerAr,
                              @NonNull LinearLayout excellentCourseEmptyView,
                              @NonNull LooperCircleIndicator homeIndicator,
                              @NonNull RelativeLayout homeItemAr, @NonNull TextView homeItemArNew,
                              @NonNull TextView homeItemArText,
                              @NonNull RelativeLayout homeItemBrushQuestion,
                              @NonNull TextView homeItemBrushQuestionNew,
                              @NonNull TextView homeItemBrushQuestionText,
                              @NonNull RelativeLayout homeItemWelsaNex,
                              @NonNull TextView homeItemWelsaNexNew,
                              @NonNull TextView homeItemWelsaNexText,
                              @NonNull RelativeLayout homeItemEverydayExercise,
                              @NonNull TextView homeItemEverydayExerciseNew,
                              @NonNull TextView homeItemEverydayExerciseText,
                              @NonNull RelativeLayout homeItemRealPaper,
                              @NonNull TextView homeItemRealPaperNew,
                              @NonNull TextView homeItemRealPaperText,
                              @NonNull RelativeLayout homeItemWanRenTest,
                              @NonNull TextView homeItemWanRenTestNew,
                              @NonNull TextView homeItemWanRenTestText,
                              @NonNull RelativeLayout homeItemWrongQuestion,
                              @NonNull TextView homeItemWrongQuestionNew,
                              @NonNull TextView homeItemWrongQuestionText,
                              @NonNull RelativeLayout homeLivePanel,
                              @NonNull LinearLayout homeMenuView,
                              @NonNull LinearLayout homeRlytMenu,
                              @NonNull LinearLayout liveCourseInfoLayout,
                              @NonNull TextView liveCourseInfoName,
                              @NonNull TextView liveCourseInfoTeacherName,
                              @NonNull TextView liveCourseInfoTime,
                              @NonNull CircleImageView liveIntroduceIcon,
                              @NonNull TextView liveSeeMore,
                              @NonNull LoopViewPager lvpAdvertise,
                              @NonNull LayoutHomeNoContentBinding noContentHomeLive,
                              @NonNull TextView tvCountDown,
                              @NonNull CheckedTextView tvExcellentCourse,
                              @NonNull LinearLayout tvRelativeCourse) {
        // Plain reference assignments with no checks, so each field is the same view object bind
        // found.
        this.rootView = rootView;
        this.activityRecommendView = activityRecommendView;
        this.advertiseContent = advertiseContent;
        this.countDownDivider = countDownDivider;
        this.countDownPanel = countDownPanel;
        this.divider1 = divider1;
        this.dividerAr = dividerAr;
        this.excellentCourseEmptyView = excellentCourseEmptyView;
        this.homeIndicator = homeIndicator;
        this.homeItemAr = homeItemAr;
        this.homeItemArNew = homeItemArNew;
        this.homeItemArText = homeItemArText;
        this.homeItemBrushQuestion = homeItemBrushQuestion;
        this.homeItemBrushQuestionNew = homeItemBrushQuestionNew;
        this.homeItemBrushQuestionText = homeItemBrushQuestionText;
        this.homeItemWelsaNex = homeItemWelsaNex;
        this.homeItemWelsaNexNew = homeItemWelsaNexNew;
        this.homeItemWelsaNexText = homeItemWelsaNexText;
        this.homeItemEverydayExercise = homeItemEverydayExercise;
        this.homeItemEverydayExerciseNew = homeItemEverydayExerciseNew;
        this.homeItemEverydayExerciseText = homeItemEverydayExerciseText;
        this.homeItemRealPaper = homeItemRealPaper;
        this.homeItemRealPaperNew = homeItemRealPaperNew;
        this.homeItemRealPaperText = homeItemRealPaperText;
        this.homeItemWanRenTest = homeItemWanRenTest;
        this.homeItemWanRenTestNew = homeItemWanRenTestNew;
        this.homeItemWanRenTestText = homeItemWanRenTestText;
        this.homeItemWrongQuestion = homeItemWrongQuestion;
        this.homeItemWrongQuestionNew = homeItemWrongQuestionNew;
        this.homeItemWrongQuestionText = homeItemWrongQuestionText;
        this.homeLivePanel = homeLivePanel;
        this.homeMenuView = homeMenuView;
        this.homeRlytMenu = homeRlytMenu;
        this.liveCourseInfoLayout = liveCourseInfoLayout;
        this.liveCourseInfoName = liveCourseInfoName;
        this.liveCourseInfoTeacherName = liveCourseInfoTeacherName;
        this.liveCourseInfoTime = liveCourseInfoTime;
        this.liveIntroduceIcon = liveIntroduceIcon;
        this.liveSeeMore = liveSeeMore;
        this.lvpAdvertise = lvpAdvertise;
        this.noContentHomeLive = noContentHomeLive;
        this.tvCountDown = tvCountDown;
        this.tvExcellentCourse = tvExcellentCourse;
        this.tvRelativeCourse = tvRelativeCourse;
    }

    /**
     * Returns the view bind started from, which is the inflated layout root when created through
     * inflate; with attachToParent true it is already a child of parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so parent only supplies matching LayoutParams;
        // attaching here instead would make inflate return parent rather than the layout root that
        // bind needs.
        View root = inflater.inflate(R.layout.header_home_frg, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy carries all the required ids, not only one created by
     * inflate. The root itself must be a RelativeLayout, or the cast at the end throws
     * ClassCastException after all lookups succeed.
     */
    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the last attempted id after a
        // break, which is how the error message names the missing view.
        int id;
        // break missingId leaves this block and skips the return, landing on the throw below. The
        // label and the later String share a name without conflict because Java keeps labels and
        // variables in separate namespaces.
        missingId:
        {
            // Ids are checked in this fixed order and the first absent one ends binding, so when
            // several are missing only the first in this sequence is reported.
            id = R.id.activity_recommend_view;
            // findChildViewById is generic and takes its type from the assignment, so a view with
            // this id but a different class fails here with ClassCastException rather than
            // reaching the null check.
            LinearLayout activityRecommendView = ViewBindings.findChildViewById(rootView, id);
            if (activityRecommendView == null) {
                break missingId;
            }

            id = R.id.advertise_content;
            RelativeLayout advertiseContent = ViewBindings.findChildViewById(rootView, id);
            if (advertiseContent == null) {
                break missingId;
            }

            id = R.id.count_down_divider;
            View countDownDivider = ViewBindings.findChildViewById(rootView, id);
            if (countDownDivider == null) {
                break missingId;
            }

            id = R.id.count_down_panel;
            LinearLayout countDownPanel = ViewBindings.findChildViewById(rootView, id);
            if (countDownPanel == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.dividerAr;
            View dividerAr = ViewBindings.findChildViewById(rootView, id);
            if (dividerAr == null) {
                break missingId;
            }

            id = R.id.excellent_course_empty_view;
            LinearLayout excellentCourseEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (excellentCourseEmptyView == null) {
                break missingId;
            }

            id = R.id.home_indicator;
            LooperCircleIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (homeIndicator == null) {
                break missingId;
            }

            // The Ar trio uses camel-case ids, while the other menu entries use snake_case ids;
            // changing a layout id means changing the matching constant used here.
            id = R.id.homeItemAr;
            RelativeLayout homeItemAr = ViewBindings.findChildViewById(rootView, id);
            if (homeItemAr == null) {
                break missingId;
            }

            id = R.id.homeItemArNew;
            TextView homeItemArNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemArNew == null) {
                break missingId;
            }

            id = R.id.homeItemArText;
            TextView homeItemArText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemArText == null) {
                break missingId;
            }

            // Same three-step pattern as the Ar entry: container first, then the New and Text
            // views, each one checked before the next lookup.
            id = R.id.home_item_brush_question;
            RelativeLayout homeItemBrushQuestion = ViewBindings.findChildViewById(rootView, id);
            if (homeItemBrushQuestion == null) {
                break missingId;
            }

            id = R.id.home_item_brush_question_new;
            TextView homeItemBrushQuestionNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemBrushQuestionNew == null) {
                break missingId;
            }

            id = R.id.home_item_brush_question_text;
            TextView homeItemBrushQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemBrushQuestionText == null) {
                break missingId;
            }

            // The chapter exercise ids are stored in the homeItemWelsaNex locals and passed in
            // those positions to the constructor.
            id = R.id.home_item_chapter_exercise;
            RelativeLayout homeItemWelsaNex = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWelsaNex == null) {
                break missingId;
            }

            id = R.id.home_item_chapter_exercise_new;
            TextView homeItemWelsaNexNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWelsaNexNew == null) {
                break missingId;
            }

            id = R.id.home_item_chapter_exercise_text;
            TextView homeItemWelsaNexText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWelsaNexText == null) {
                break missingId;
            }

            id = R.id.home_item_everyday_exercise;
            RelativeLayout homeItemEverydayExercise = ViewBindings.findChildViewById(rootView, id);
            if (homeItemEverydayExercise == null) {
                break missingId;
            }

            id = R.id.home_item_everyday_exercise_new;
            TextView homeItemEverydayExerciseNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemEverydayExerciseNew == null) {
                break missingId;
            }

            id = R.id.home_item_everyday_exercise_text;
            TextView homeItemEverydayExerciseText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemEverydayExerciseText == null) {
                break missingId;
            }

            id = R.id.home_item_real_paper;
            RelativeLayout homeItemRealPaper = ViewBindings.findChildViewById(rootView, id);
            if (homeItemRealPaper == null) {
                break missingId;
            }

            id = R.id.home_item_real_paper_new;
            TextView homeItemRealPaperNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemRealPaperNew == null) {
                break missingId;
            }

            id = R.id.home_item_real_paper_text;
            TextView homeItemRealPaperText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemRealPaperText == null) {
                break missingId;
            }

            id = R.id.home_item_wan_ren_test;
            RelativeLayout homeItemWanRenTest = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWanRenTest == null) {
                break missingId;
            }

            id = R.id.home_item_wan_ren_test_new;
            TextView homeItemWanRenTestNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWanRenTestNew == null) {
                break missingId;
            }

            id = R.id.home_item_wan_ren_test_text;
            TextView homeItemWanRenTestText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWanRenTestText == null) {
                break missingId;
            }

            id = R.id.home_item_wrong_question;
            RelativeLayout homeItemWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWrongQuestion == null) {
                break missingId;
            }

            id = R.id.home_item_wrong_question_new;
            TextView homeItemWrongQuestionNew = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWrongQuestionNew == null) {
                break missingId;
            }

            id = R.id.home_item_wrong_question_text;
            TextView homeItemWrongQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (homeItemWrongQuestionText == null) {
                break missingId;
            }

            // The live section views are looked up after the menu entries, so a layout missing
            // both a menu view and a live view reports the menu view.
            id = R.id.home_live_panel;
            RelativeLayout homeLivePanel = ViewBindings.findChildViewById(rootView, id);
            if (homeLivePanel == null) {
                break missingId;
            }

            id = R.id.home_menu_view;
            LinearLayout homeMenuView = ViewBindings.findChildViewById(rootView, id);
            if (homeMenuView == null) {
                break missingId;
            }

            id = R.id.home_rlyt_menu;
            LinearLayout homeRlytMenu = ViewBindings.findChildViewById(rootView, id);
            if (homeRlytMenu == null) {
                break missingId;
            }

            id = R.id.live_course_info_layout;
            LinearLayout liveCourseInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveCourseInfoLayout == null) {
                break missingId;
            }

            id = R.id.live_course_info_name;
            TextView liveCourseInfoName = ViewBindings.findChildViewById(rootView, id);
            if (liveCourseInfoName == null) {
                break missingId;
            }

            id = R.id.live_course_info_teacher_name;
            TextView liveCourseInfoTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (liveCourseInfoTeacherName == null) {
                break missingId;
            }

            id = R.id.live_course_info_time;
            TextView liveCourseInfoTime = ViewBindings.findChildViewById(rootView, id);
            if (liveCourseInfoTime == null) {
                break missingId;
            }

            id = R.id.live_introduce_icon;
            CircleImageView liveIntroduceIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIntroduceIcon == null) {
                break missingId;
            }

            id = R.id.live_see_more;
            TextView liveSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (liveSeeMore == null) {
                break missingId;
            }

            // Typed lookup as LoopViewPager; a plain ViewPager or other class under this id fails
            // the assignment with ClassCastException.
            id = R.id.lvp_advertise;
            LoopViewPager lvpAdvertise = ViewBindings.findChildViewById(rootView, id);
            if (lvpAdvertise == null) {
                break missingId;
            }

            id = R.id.no_content_home_live;
            // Looked up as a plain View, because the nested binding that wraps it determines the
            // types of its inner views.
            View noContentHomeLive = ViewBindings.findChildViewById(rootView, id);
            if (noContentHomeLive == null) {
                break missingId;
            }
            // Runs in the middle of the sequence, so a failure inside the nested bind surfaces
            // before tv_count_down and the later ids are checked.
            LayoutHomeNoContentBinding binding_noContentHomeLive
                    = LayoutHomeNoContentBinding.bind(noContentHomeLive);

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_excellent_course;
            CheckedTextView tvExcellentCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvExcellentCourse == null) {
                break missingId;
            }

            // Last required lookup; passing it means every id in this block was found.
            id = R.id.tv_relative_course;
            LinearLayout tvRelativeCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvRelativeCourse == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. binding_noContentHomeLive is
            // passed in place of the raw no_content_home_live view, matching the nested-binding
            // field type.
            return new HomeHeaderBinding((RelativeLayout) rootView, activityRecommendView,
                    advertiseContent, countDownDivider, countDownPanel, divider1, dividerAr,
                    excellentCourseEmptyView, homeIndicator, homeItemAr, homeItemArNew,
                    homeItemArText, homeItemBrushQuestion, homeItemBrushQuestionNew,
                    homeItemBrushQuestionText, homeItemWelsaNex, homeItemWelsaNexNew,
                    homeItemWelsaNexText, homeItemEverydayExercise, homeItemEverydayExerciseNew,
                    homeItemEverydayExerciseText, homeItemRealPaper, homeItemRealPaperNew,
                    homeItemRealPaperText, homeItemWanRenTest, homeItemWanRenTestNew,
                    homeItemWanRenTestText, homeItemWrongQuestion, homeItemWrongQuestionNew,
                    homeItemWrongQuestionText, homeLivePanel, homeMenuView, homeRlytMenu,
                    liveCourseInfoLayout, liveCourseInfoName, liveCourseInfoTeacherName,
                    liveCourseInfoTime, liveIntroduceIcon, liveSeeMore, lvpAdvertise,
                    binding_noContentHomeLive, tvCountDown, tvExcellentCourse, tvRelativeCourse);
        }
        // getResourceName gives the full name of the last attempted id. For example, a missing
        // home_item_real_paper view leaves id at R.id.home_item_real_paper and yields a name of
        // the form package:id/home_item_real_paper.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object;
        // the message carries the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
