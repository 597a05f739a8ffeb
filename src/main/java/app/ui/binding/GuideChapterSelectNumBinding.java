/*
 * Binds the fourteen named child views of the chapter-exercise number-selection guide layout: a
 * GuideLayout, eleven images (three big circles, three small circles, three level lines and two
 * vertical lines), a nested ConstraintLayout and an OK text view. Either inflate overload inflates
 * the layout and hands its root to bind, and bind can also be called on a view that already holds
 * this layout. bind looks the children up one by one in constructor order and returns a binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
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

public final class GuideChapterSelectNumBinding implements ViewBinding {
    /**
     * The layout's own root, cast to ConstraintLayout in bind and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A custom layout class from the app's widget package; bind requires a view of this type under
     * guide_layout.
     */
    @NonNull
    public final GuideLayout guideLayout;

    @NonNull
    public final ImageView ivBigCircle;

    @NonNull
    public final ImageView ivBigCircle2;

    @NonNull
    public final ImageView ivBigCircle3;

    @NonNull
    public final ImageView ivLevelLine;

    @NonNull
    public final ImageView ivLevelLine2;

    @NonNull
    public final ImageView ivLevelLine3;

    @NonNull
    public final ImageView ivSmallCircle;

    @NonNull
    public final ImageView ivSmallCircle2;

    @NonNull
    public final ImageView ivSmallCircle3;

    @NonNull
    public final ImageView ivVerticalLine;

    @NonNull
    public final ImageView ivVerticalLine2;

    /**
     * A ConstraintLayout nested under the root and found by its own id; it is a different view
     * from rootView.
     */
    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final TextView tvOk;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private GuideChapterSelectNumBinding(@NonNull ConstraintLayout rootView,
            @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
            @NonNull ImageView ivBigCircle2, @NonNull ImageView ivBigCircle3,
            @NonNull ImageView ivLevelLine, @NonNull ImageView ivLevelLine2,
            @NonNull ImageView ivLevelLine3, @NonNull ImageView ivSmallCircle,
            @NonNull ImageView ivSmallCircle2, @NonNull ImageView ivSmallCircle3,
            @NonNull ImageView ivVerticalLine, @NonNull ImageView ivVerticalLine2,
            @NonNull ConstraintLayout layout1, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.ivBigCircle = ivBigCircle;
        this.ivBigCircle2 = ivBigCircle2;
        this.ivBigCircle3 = ivBigCircle3;
        this.ivLevelLine = ivLevelLine;
        this.ivLevelLine2 = ivLevelLine2;
        this.ivLevelLine3 = ivLevelLine3;
        this.ivSmallCircle = ivSmallCircle;
        this.ivSmallCircle2 = ivSmallCircle2;
        this.ivSmallCircle3 = ivSmallCircle3;
        this.ivVerticalLine = ivVerticalLine;
        this.ivVerticalLine2 = ivVerticalLine2;
        this.layout1 = layout1;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideChapterSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideChapterSelectNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done below only when asked, so attachToParent
        // true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.layout_guide_chapter_exercise_select_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideChapterSelectNumBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error after the labeled block can name it.
        int id;
        missingId: {
            // Lookups follow constructor order, and the first null ends the search, so views after
            // a missing one are never looked up and only the first missing id is reported.
            id = R.id.guide_layout;
            GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.iv_big_circle;
            ImageView ivBigCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivBigCircle == null) {
                break missingId;
            }

            id = R.id.iv_big_circle2;
            ImageView ivBigCircle2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBigCircle2 == null) {
                break missingId;
            }

            id = R.id.iv_big_circle3;
            ImageView ivBigCircle3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBigCircle3 == null) {
                break missingId;
            }

            id = R.id.iv_level_line;
            ImageView ivLevelLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelLine == null) {
                break missingId;
            }

            id = R.id.iv_level_line2;
            ImageView ivLevelLine2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelLine2 == null) {
                break missingId;
            }

            id = R.id.iv_level_line3;
            ImageView ivLevelLine3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelLine3 == null) {
                break missingId;
            }

            id = R.id.iv_small_circle;
            ImageView ivSmallCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallCircle == null) {
                break missingId;
            }

            id = R.id.iv_small_circle2;
            ImageView ivSmallCircle2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallCircle2 == null) {
                break missingId;
            }

            id = R.id.iv_small_circle3;
            ImageView ivSmallCircle3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallCircle3 == null) {
                break missingId;
            }

            id = R.id.iv_vertical_line;
            ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivVerticalLine == null) {
                break missingId;
            }

            id = R.id.iv_vertical_line2;
            ImageView ivVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
            if (ivVerticalLine2 == null) {
                break missingId;
            }

            id = R.id.layout1;
            // findChildViewById is generic, so its result is assigned without an explicit cast; a
            // view of another type under this id fails with ClassCastException at the assignment
            // instead of a missing-id error.
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new GuideChapterSelectNumBinding((ConstraintLayout) rootView, guideLayout,
                    ivBigCircle, ivBigCircle2, ivBigCircle3, ivLevelLine, ivLevelLine2,
                    ivLevelLine3, ivSmallCircle, ivSmallCircle2, ivSmallCircle3, ivVerticalLine,
                    ivVerticalLine2, layout1, tvOk);
        }
        // Reached only by a break; getResourceName gives the package:type/entry form, so a missing
        // tv_ok yields a message ending in id/tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
