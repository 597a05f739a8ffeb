/*
 * Binds the home_item_report layout to a holder of nine required child views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves each child
 * by id in order and builds the holder only when all are present; otherwise it throws, naming the
 * first absent id. Fields are final and set once, so a holder never changes which views it points
 * to.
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

public final class HomeItemReportBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView dayTotal;
    @NonNull
    public final TextView examCountDown;
    @NonNull
    public final TextView labelDayTotal;
    @NonNull
    public final TextView labelQuestionTotal;
    @NonNull
    public final TextView labelTodayQuestionTotal;
    @NonNull
    public final TextView myReport;
    @NonNull
    public final TextView questionTodayTotal;
    @NonNull
    public final TextView questionTotal;
    /**
     * Filled from the child with id R.id.view, not an id named divider. It is typed as a plain
     * View, so any view class satisfies it.
     */
    @NonNull
    public final View divider;
    /**
     * Set by casting the bound view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Eight parameters are TextView, so the positional arguments passed from bind must follow this
     * exact order; a swap would compile and mislabel fields.
     */
    private HomeItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTotal,
            @NonNull TextView examCountDown, @NonNull TextView labelDayTotal,
            @NonNull TextView labelQuestionTotal, @NonNull TextView labelTodayQuestionTotal,
            @NonNull TextView myReport, @NonNull TextView questionTodayTotal,
            @NonNull TextView questionTotal, @NonNull View divider) {
        this.rootView = rootView;
        this.dayTotal = dayTotal;
        this.examCountDown = examCountDown;
        this.labelDayTotal = labelDayTotal;
        this.labelQuestionTotal = labelQuestionTotal;
        this.labelTodayQuestionTotal = labelTodayQuestionTotal;
        this.myReport = myReport;
        this.questionTodayTotal = questionTodayTotal;
        this.questionTotal = questionTotal;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the tree is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.home_item_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemReportBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this block to the error code after it. For example, if
        // day_total is found but exam_count_down is not, id holds exam_count_down there.
        missingId: {
            id = R.id.day_total;
            TextView dayTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dayTotal == null) {
                break missingId;
            }

            id = R.id.exam_count_down;
            TextView examCountDown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (examCountDown == null) {
                break missingId;
            }

            id = R.id.label_day_total;
            TextView labelDayTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelDayTotal == null) {
                break missingId;
            }

            id = R.id.label_question_total;
            TextView labelQuestionTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelQuestionTotal == null) {
                break missingId;
            }

            id = R.id.label_today_question_total;
            TextView labelTodayQuestionTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelTodayQuestionTotal == null) {
                break missingId;
            }

            id = R.id.my_report;
            TextView myReport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myReport == null) {
                break missingId;
            }

            id = R.id.question_today_total;
            TextView questionTodayTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (questionTodayTotal == null) {
                break missingId;
            }

            id = R.id.question_total;
            TextView questionTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (questionTotal == null) {
                break missingId;
            }

            // The lookup uses the id named view; the local is then passed into the divider slot of
            // the constructor.
            id = R.id.view;
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs only when all nine children were found. The ConstraintLayout cast fails with
            // ClassCastException for any other root type.
            return new HomeItemReportBinding((ConstraintLayout) rootView, dayTotal, examCountDown,
                                             labelDayTotal, labelQuestionTotal, labelTodayQuestionTotal, myReport,
                                             questionTodayTotal, questionTotal, view);
        }
        // Converts the failing id into its package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing child with a NullPointerException carrying the id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
