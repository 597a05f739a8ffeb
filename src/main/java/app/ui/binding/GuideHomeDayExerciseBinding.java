/*
 * Binds the home daily-practice guide layout: a GuideLayout, five ImageViews, an inner
 * ConstraintLayout and an OK text. inflate creates the layout and passes its root to bind. bind
 * resolves the eight children one by one in constructor order and throws on the first absent id,
 * naming it. The instance keeps final references, so each binding stays tied to the one root it
 * was built from, and getRoot returns that outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

/**
 * 首页每日练习引导视图绑定器
 * 
 * <p>该类用于绑定首页每日练习功能的引导视图布局，包含引导布局、
 * 圆形图标、线条图标和确认按钮。</p>
 * 
 * @see ConstraintLayout 约束布局
 */
public final class GuideHomeDayExerciseBinding implements ViewBinding {
    /**
     * The outer layout. It differs from layout1, which is a ConstraintLayout found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 引导布局 */
    @NonNull
    public final GuideLayout guideLayout;

    /** 大圆形图标图片视图 */
    @NonNull
    public final ImageView ivBigCircle;

    /** 引导视图图片视图 */
    @NonNull
    public final ImageView ivGuideView;

    /** 水平线条图片视图 */
    @NonNull
    public final ImageView ivLevelLine;

    /** 小圆形图标图片视图 */
    @NonNull
    public final ImageView ivSmallCircle;

    /** 垂直线条图片视图 */
    @NonNull
    public final ImageView ivVerticalLine;

    /** 主要布局 */
    @NonNull
    public final ConstraintLayout layout1;

    /** 确认按钮文本视图 */
    @NonNull
    public final TextView tvOk;

    /**
     * Private, so instances come only from bind, after each of the eight lookups has succeeded; no
     * field can be null.
     */
    private GuideHomeDayExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull GuideLayout guideLayout,
            @NonNull ImageView ivBigCircle, @NonNull ImageView ivGuideView, @NonNull ImageView ivLevelLine,
            @NonNull ImageView ivSmallCircle, @NonNull ImageView ivVerticalLine, @NonNull ConstraintLayout layout1,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.ivBigCircle = ivBigCircle;
        this.ivGuideView = ivGuideView;
        this.ivLevelLine = ivLevelLine;
        this.ivSmallCircle = ivSmallCircle;
        this.ivVerticalLine = ivVerticalLine;
        this.layout1 = layout1;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideHomeDayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload: no parent, so no layout params are derived from a container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideHomeDayExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to build layout params for the root. Attaching is done
        // separately, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_guide_home_day_exercise_economist, parent, false);
        if (attachToParent) {
            // parent must be non-null here; passing attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideHomeDayExerciseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups follow the field order. Each one first stores the id it is about to try, so
        // whichever lookup fails leaves its own id in id when the block is exited.
        missingId: {
            id = R.id.guide_layout;
            // The result is cast to GuideLayout at assignment; a view of another class under
            // guide_layout throws ClassCastException instead of reaching the missing-view message.
            GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.iv_big_circle;
            ImageView ivBigCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivBigCircle == null) {
                break missingId;
            }

            id = R.id.iv_guide_view;
            ImageView ivGuideView = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideView == null) {
                break missingId;
            }

            id = R.id.iv_level_line;
            ImageView ivLevelLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelLine == null) {
                break missingId;
            }

            id = R.id.iv_small_circle;
            ImageView ivSmallCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallCircle == null) {
                break missingId;
            }

            id = R.id.iv_vertical_line;
            ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivVerticalLine == null) {
                break missingId;
            }

            // A ConstraintLayout nested below the root. It is a separate view from the root, and
            // getRoot never returns it.
            id = R.id.layout1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast of rootView happens only after all children are found, so a root of the
            // wrong type is reported after the lookups rather than before them.
            return new GuideHomeDayExerciseBinding((ConstraintLayout) rootView, guideLayout, ivBigCircle, ivGuideView,
                    ivLevelLine, ivSmallCircle, ivVerticalLine, layout1, tvOk);
        }
        // Example: if iv_level_line is absent, the lookups for guide_layout, iv_big_circle and
        // iv_guide_view succeeded, id equals R.id.iv_level_line, and the thrown message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
