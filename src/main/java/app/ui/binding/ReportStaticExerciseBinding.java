/*
 * Binds a ConstraintLayout report layout to six TextViews, three values each paired with a label:
 * answer count, exercise use time and wrong count. Unlike bindings that look up their container by
 * id, this one treats the root itself as the container, so getRoot and the container field return
 * the same object. bind checks the six text ids in order and throws naming the first one missing,
 * and both inflate overloads go through it.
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

public final class ReportStaticExerciseBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so changes made through container also affect the view returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView answerCount;

    @NonNull
    public final TextView answerCountLabel;

    @NonNull
    public final TextView exerciseUseTime;

    @NonNull
    public final TextView exerciseUseTimeLabel;

    @NonNull
    public final TextView wrongCount;

    @NonNull
    public final TextView wrongCountLabel;

    private ReportStaticExerciseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView answerCount,
            @NonNull TextView answerCountLabel, @NonNull TextView exerciseUseTime,
            @NonNull TextView exerciseUseTimeLabel, @NonNull TextView wrongCount,
            @NonNull TextView wrongCountLabel) {
        this.rootView = rootView;
        this.container = container;
        this.answerCount = answerCount;
        this.answerCountLabel = answerCountLabel;
        this.exerciseUseTime = exerciseUseTime;
        this.exerciseUseTimeLabel = exerciseUseTimeLabel;
        this.wrongCount = wrongCount;
        this.wrongCountLabel = wrongCountLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportStaticExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is created detached, and its layout_* attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportStaticExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, addView is
        // called on it below, so it must then be non-null.
        View root = inflater.inflate(R.layout.layout_report_static_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportStaticExerciseBinding bind(@NonNull View rootView) {
        // The root view doubles as the container.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            // The lookups run answer count, its label, use time, its label, wrong count, its
            // label. For example, with both tv_exercise_use_time_label and tv_wrong_count missing,
            // the message names tv_exercise_use_time_label.
            id = R.id.tv_answer_count;
            TextView answerCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (answerCount == null) {
                break missingId;
            }

            id = R.id.tv_answer_count_label;
            TextView answerCountLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (answerCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_exercise_use_time;
            TextView exerciseUseTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exerciseUseTime == null) {
                break missingId;
            }

            id = R.id.tv_exercise_use_time_label;
            TextView exerciseUseTimeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exerciseUseTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_wrong_count;
            TextView wrongCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wrongCount == null) {
                break missingId;
            }

            id = R.id.tv_wrong_count_label;
            TextView wrongCountLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wrongCountLabel == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside container, so both constructor
            // slots receive the same view.
            return new ReportStaticExerciseBinding((ConstraintLayout) rootView, container,
                    answerCount, answerCountLabel, exerciseUseTime, exerciseUseTimeLabel,
                    wrongCount, wrongCountLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
