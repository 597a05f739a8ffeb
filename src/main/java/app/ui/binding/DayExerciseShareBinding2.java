/*
 * Binds a share-card layout rooted in a ConstraintLayout to a nested bottom-section binding and
 * nine text fields, two of them typed as DINABoldTextView. All lookups run in a fixed order inside
 * one labeled block, and the first absent view ends the block so that its id becomes the exception
 * message. The bottom section is resolved in two steps: this class finds its root by id, and
 * DayExerciseShareBottomBinding.bind binds it. The public final fields give callers the views
 * directly, and they cannot be reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.font.DINABoldTextView;

public final class DayExerciseShareBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built from the child view with id layout_day_exercise_share_bottom rather than from the root
     * of this layout.
     */
    @NonNull
    public final DayExerciseShareBottomBinding bottomLayout;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final DINABoldTextView exerciseDaysCount;

    @NonNull
    public final TextView exerciseDaysCountLabel;

    @NonNull
    public final DINABoldTextView exerciseQuestionCount;

    @NonNull
    public final TextView exerciseQuestionCountLabel;

    @NonNull
    public final TextView sayingText;

    @NonNull
    public final TextView sayingSingleLineText;

    @NonNull
    public final TextView titleText;

    private DayExerciseShareBinding2(@NonNull ConstraintLayout rootView,
            @NonNull DayExerciseShareBottomBinding bottomLayout, @NonNull TextView authorText,
            @NonNull TextView dateText, @NonNull DINABoldTextView exerciseDaysCount,
            @NonNull TextView exerciseDaysCountLabel, @NonNull DINABoldTextView exerciseQuestionCount,
            @NonNull TextView exerciseQuestionCountLabel, @NonNull TextView sayingText,
            @NonNull TextView sayingSingleLineText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.authorText = authorText;
        this.dateText = dateText;
        this.exerciseDaysCount = exerciseDaysCount;
        this.exerciseDaysCountLabel = exerciseDaysCountLabel;
        this.exerciseQuestionCount = exerciseQuestionCount;
        this.exerciseQuestionCountLabel = exerciseQuestionCountLabel;
        this.sayingText = sayingText;
        this.sayingSingleLineText = sayingSingleLineText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayExerciseShareBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching give a detached root with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayExerciseShareBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without adding it. addView does the attaching, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_day_exercise_share_style3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayExerciseShareBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.layout_day_exercise_share_bottom;
            // Only this view's presence is checked here. A missing view inside the bottom section
            // does not reach the message at the end of this method, because only a break leads
            // there.
            View layoutDayExerciseShareBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutDayExerciseShareBottom == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so any exception it throws
            // comes out of this line even if later ids are also missing.
            DayExerciseShareBottomBinding bottomLayout = DayExerciseShareBottomBinding.bind(layoutDayExerciseShareBottom);

            id = R.id.tv_author;
            TextView authorText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Example: if tv_date is found but tv_exercise_days_count is not, id already holds
            // tv_exercise_days_count when the break fires, so the message names that resource and
            // not tv_date.
            id = R.id.tv_exercise_days_count;
            DINABoldTextView exerciseDaysCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exerciseDaysCount == null) {
                break missingId;
            }

            id = R.id.tv_exercise_days_count_label;
            TextView exerciseDaysCountLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exerciseDaysCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_exercise_question_count;
            DINABoldTextView exerciseQuestionCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exerciseQuestionCount == null) {
                break missingId;
            }

            id = R.id.tv_exercise_question_count_label;
            TextView exerciseQuestionCountLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exerciseQuestionCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_saying;
            TextView sayingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sayingText == null) {
                break missingId;
            }

            id = R.id.tv_saying_single_line;
            TextView sayingSingleLineText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sayingSingleLineText == null) {
                break missingId;
            }

            // This id comes from a different R class. It is still a plain int resource id, so the
            // lookup and the error message behave as they do for the other views.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, so each field receives a non-null view.
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new DayExerciseShareBinding2((ConstraintLayout) rootView, bottomLayout, authorText,
                    dateText, exerciseDaysCount, exerciseDaysCountLabel, exerciseQuestionCount,
                    exerciseQuestionCountLabel, sayingText, sayingSingleLineText, titleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // shows a readable resource name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
