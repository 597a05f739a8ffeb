/*
 * Binds a daily-exercise share card, rooted in a ConstraintLayout, that shows a background image,
 * a title, two free text views, author, date, day and question counts with their labels, and a
 * saying in two line forms. One child is an included layout: bind finds its root view and hands it
 * to the nested binding's own bind, storing that binding instead of the view. Both inflate
 * overloads route through bind. The card's fields are final and fully checked, so callers can fill
 * them without null checks.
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
import androidx.constraintlayout.widget.Guideline;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.font.DINABoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDayExerciseShareStyle2Binding implements ViewBinding {
    /**
     * A Guideline is a layout helper view found by ID like any other child, so it counts as
     * required too.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView topBg;

    /**
     * Holds the nested binding for the included bottom section, so its children are reached
     * through the fields of that binding rather than through a View.
     */
    @NonNull
    public final DayExerciseShareBottomBinding bottom;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView date;

    /**
     * Typed as the custom bold text view; the generic lookup is cast to this class on assignment,
     * so a plain TextView under this ID would fail with a ClassCastException.
     */
    @NonNull
    public final DINABoldTextView exerciseDaysCount;

    @NonNull
    public final TextView exerciseDaysCountLabel;

    @NonNull
    public final DINABoldTextView exerciseQuestionCount;

    @NonNull
    public final TextView exerciseQuestionCountLabel;

    @NonNull
    public final TextView saying;

    @NonNull
    public final TextView sayingSingleLine;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes fourteen children in the order bind resolves them, with the nested binding in the
     * position of the included layout.
     */
    private LayoutDayExerciseShareStyle2Binding(@NonNull ConstraintLayout rootView,
                                                @NonNull Guideline guideline, @NonNull ImageView topBg, @NonNull DayExerciseShareBottomBinding bottom,
                                                @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView author,
                                                @NonNull TextView date, @NonNull DINABoldTextView exerciseDaysCount,
                                                @NonNull TextView exerciseDaysCountLabel,
                                                @NonNull DINABoldTextView exerciseQuestionCount,
                                                @NonNull TextView exerciseQuestionCountLabel, @NonNull TextView saying,
                                                @NonNull TextView sayingSingleLine, @NonNull TextView title) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.topBg = topBg;
        this.bottom = bottom;
        this.text1 = text1;
        this.text2 = text2;
        this.author = author;
        this.date = date;
        this.exerciseDaysCount = exerciseDaysCount;
        this.exerciseDaysCountLabel = exerciseDaysCountLabel;
        this.exerciseQuestionCount = exerciseQuestionCount;
        this.exerciseQuestionCountLabel = exerciseQuestionCountLabel;
        this.saying = saying;
        this.sayingSingleLine = sayingSingleLine;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayExerciseShareStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle2Binding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.layout_day_exercise_share_style2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id names the child being searched at every step, including the included layout's root,
        // so a missing include root is reported as layout_day_exercise_share_bottom.
        missingId: {
            id = R.id.guide_line2;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.layout_day_exercise_share_bottom;
            // Fetched as plain View because only the nested binding knows which root class the
            // included layout has.
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }
            // Runs before tv1 is searched, so a child missing inside the included layout throws
            // from the nested bind with that layout's own ID, and the outer lookups after this
            // point never run.
            DayExerciseShareBottomBinding bindingBottom = DayExerciseShareBottomBinding.bind(bottom);

            id = R.id.tv1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_exercise_days_count;
            DINABoldTextView exerciseDaysCount = ViewBindings.findChildViewById(rootView, id);
            if (exerciseDaysCount == null) {
                break missingId;
            }

            id = R.id.tv_exercise_days_count_label;
            TextView exerciseDaysCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (exerciseDaysCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_exercise_question_count;
            // The same custom text view class as the days count; both counts share this type,
            // while their labels are plain text views.
            DINABoldTextView exerciseQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (exerciseQuestionCount == null) {
                break missingId;
            }

            id = R.id.tv_exercise_question_count_label;
            TextView exerciseQuestionCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (exerciseQuestionCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_saying;
            TextView saying = ViewBindings.findChildViewById(rootView, id);
            if (saying == null) {
                break missingId;
            }

            // Both saying views are required; neither is optional in the binding.
            id = R.id.tv_saying_single_line;
            TextView sayingSingleLine = ViewBindings.findChildViewById(rootView, id);
            if (sayingSingleLine == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a root of the wrong class fails
            // with a ClassCastException rather than with the missing-view message.
            return new LayoutDayExerciseShareStyle2Binding((ConstraintLayout) rootView, guideline,
                    topBg, bindingBottom, text1, text2, author, date, exerciseDaysCount,
                    exerciseDaysCountLabel, exerciseQuestionCount, exerciseQuestionCountLabel, saying,
                    sayingSingleLine, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
