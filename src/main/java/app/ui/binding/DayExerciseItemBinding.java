/*
 * Binds the home daily-practice card: a calendar holder, a guideline, three avatar images plus a
 * "more" image, seven day labels tv_day_0 to tv_day_6 with a separate container id for the last
 * one, two count texts, a title, and a start button with its shadow image. inflate creates the
 * layout and hands the root to bind. bind resolves all twenty child views in constructor order and
 * fails on the first one that is absent. The fields are final and set once in the private
 * constructor, so an instance always refers to the views of the single root it was bound to.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

/**
 * 每日一练首页视图绑定器
 * 
 * <p>该类用于绑定首页每日一练功能的视图布局，包含日历显示、头像展示、
 * 日期标签、开始练习按钮等界面元素。</p>
 * 
 * @see ConstraintLayout 约束布局
 */
public final class DayExerciseItemBinding implements ViewBinding {
    /**
     * The root of the bound layout. bind casts the supplied view to ConstraintLayout, so binding a
     * root of any other type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the id calendarLayout, spelled in camel case unlike the snake-case ids of the other
     * views, so a layout must use exactly that spelling.
     */
    @NonNull
    public final LinearLayoutCompat calendarLayout;

    /**
     * A ConstraintLayout Guideline positions other views and draws nothing itself. It is still a
     * required lookup, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline headerLine;

    /** 头像1图片视图 */
    @NonNull
    public final ImageView ivAvatar1;

    /** 头像2图片视图 */
    @NonNull
    public final ImageView ivAvatar2;

    /** 头像3图片视图 */
    @NonNull
    public final ImageView ivAvatar3;

    /** 更多头像图片视图 */
    @NonNull
    public final ImageView ivAvatarMore;

    /** 日历文本视图 */
    @NonNull
    public final TextView tvCalendar;

    /** 日期0文本视图 */
    @NonNull
    public final TextView tvDay0;

    /** 日期1文本视图 */
    @NonNull
    public final TextView tvDay1;

    /** 日期2文本视图 */
    @NonNull
    public final TextView tvDay2;

    /** 日期3文本视图 */
    @NonNull
    public final TextView tvDay3;

    /** 日期4文本视图 */
    @NonNull
    public final TextView tvDay4;

    /** 日期5文本视图 */
    @NonNull
    public final TextView tvDay5;

    /** 日期6文本视图 */
    @NonNull
    public final TextView tvDay6;

    /**
     * Looked up by its own id directly under the root, independently of tvDay6, so the layout must
     * keep both tv_day_6 and tv_day_6_container.
     */
    @NonNull
    public final LinearLayout tvDay6Container;

    /** 签到人数统计文本视图 */
    @NonNull
    public final TextView tvSignPersonCount;

    /** 开始练习按钮文本视图 */
    @NonNull
    public final MediumBoldCanvasTextView tvStartExercise;

    /** 开始练习按钮阴影图片视图 */
    @NonNull
    public final ImageView tvStartExerciseShadow;

    /** 标题文本视图 */
    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * The last lookup in bind. If every earlier view is present and only this one is missing, the
     * error names tv_today_sign_count.
     */
    @NonNull
    public final TextView tvTodaySignCount;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of the
     * stored references is null.
     */
    private DayExerciseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat calendarLayout,
            @NonNull Guideline headerLine,
            @NonNull ImageView ivAvatar1,
            @NonNull ImageView ivAvatar2,
            @NonNull ImageView ivAvatar3,
            @NonNull ImageView ivAvatarMore,
            @NonNull TextView tvCalendar,
            @NonNull TextView tvDay0,
            @NonNull TextView tvDay1,
            @NonNull TextView tvDay2,
            @NonNull TextView tvDay3,
            @NonNull TextView tvDay4,
            @NonNull TextView tvDay5,
            @NonNull TextView tvDay6,
            @NonNull LinearLayout tvDay6Container,
            @NonNull TextView tvSignPersonCount,
            @NonNull MediumBoldCanvasTextView tvStartExercise,
            @NonNull ImageView tvStartExerciseShadow,
            @NonNull MediumBoldTextView tvTitle,
            @NonNull TextView tvTodaySignCount) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.headerLine = headerLine;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatarMore = ivAvatarMore;
        this.tvCalendar = tvCalendar;
        this.tvDay0 = tvDay0;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvDay3 = tvDay3;
        this.tvDay4 = tvDay4;
        this.tvDay5 = tvDay5;
        this.tvDay6 = tvDay6;
        this.tvDay6Container = tvDay6Container;
        this.tvSignPersonCount = tvSignPersonCount;
        this.tvStartExercise = tvStartExercise;
        this.tvStartExerciseShadow = tvStartExerciseShadow;
        this.tvTitle = tvTitle;
        this.tvTodaySignCount = tvTodaySignCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent and never attaches the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to derive layout params for the root; attaching is left to
        // the explicit addView below, so the view is added at most once.
        View root = inflater.inflate(R.layout.home_item_day_exercise, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayExerciseItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The lookups run in the order of the constructor parameters. The first null leaves the
        // block with id still holding that view's id, and no later view is looked up.
        missingId: {
            id = R.id.calendarLayout;
            LinearLayoutCompat calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.header_line;
            Guideline headerLine = ViewBindings.findChildViewById(rootView, id);
            if (headerLine == null) {
                break missingId;
            }

            id = R.id.iv_avatar_1;
            ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = R.id.iv_avatar_2;
            ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.iv_avatar_3;
            ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar3 == null) {
                break missingId;
            }

            id = R.id.iv_avatar_more;
            ImageView ivAvatarMore = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarMore == null) {
                break missingId;
            }

            id = R.id.tv_calendar;
            TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendar == null) {
                break missingId;
            }

            id = R.id.tv_day_0;
            TextView tvDay0 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay0 == null) {
                break missingId;
            }

            id = R.id.tv_day_1;
            TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay1 == null) {
                break missingId;
            }

            id = R.id.tv_day_2;
            TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay2 == null) {
                break missingId;
            }

            id = R.id.tv_day_3;
            TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay3 == null) {
                break missingId;
            }

            id = R.id.tv_day_4;
            TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay4 == null) {
                break missingId;
            }

            id = R.id.tv_day_5;
            TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay5 == null) {
                break missingId;
            }

            id = R.id.tv_day_6;
            TextView tvDay6 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay6 == null) {
                break missingId;
            }

            id = R.id.tv_day_6_container;
            LinearLayout tvDay6Container = ViewBindings.findChildViewById(rootView, id);
            if (tvDay6Container == null) {
                break missingId;
            }

            id = R.id.tv_sign_person_count;
            TextView tvSignPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSignPersonCount == null) {
                break missingId;
            }

            id = R.id.tv_start_exercise;
            // The lookup is cast to the type of the local variable. If the view under
            // tv_start_exercise is of another class, a ClassCastException is thrown here instead
            // of taking the missing-view path.
            MediumBoldCanvasTextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
            if (tvStartExercise == null) {
                break missingId;
            }

            id = R.id.tv_start_exercise_shadow;
            ImageView tvStartExerciseShadow = ViewBindings.findChildViewById(rootView, id);
            if (tvStartExerciseShadow == null) {
                break missingId;
            }

            // This id is read from a different R class than the other ids, but the lookup and the
            // failure path work the same way.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today_sign_count;
            TextView tvTodaySignCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTodaySignCount == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Swapping two of
            // the same type, such as tvDay2 and tvDay3, would still compile but would attach each
            // field to the wrong label.
            return new DayExerciseItemBinding((ConstraintLayout) rootView, calendarLayout, headerLine, ivAvatar1,
                    ivAvatar2, ivAvatar3, ivAvatarMore, tvCalendar, tvDay0, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5,
                    tvDay6, tvDay6Container, tvSignPersonCount, tvStartExercise, tvStartExerciseShadow, tvTitle,
                    tvTodaySignCount);
        }
        // Example: with tv_day_4 absent, the block exits after id was set to R.id.tv_day_4, so the
        // message ends in that id's resource name, and tv_day_5 onward are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
