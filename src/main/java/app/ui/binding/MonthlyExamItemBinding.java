/*
 * Binds an exam list item to typed fields: six text views, a rating bar, an ExerciseTextView and a
 * layout Guideline. inflate creates the item detached, adds it to the parent if asked, and passes
 * the root to bind. bind looks up the eight descendants in order and throws on the first one
 * absent, naming its resource. The root must be a ConstraintLayout, or the final cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;
import com.lorlanex.android.tiku.widgets.ratingbar.AndRatingBar;

public final class MonthlyExamItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    /**
     * A Guideline is a ConstraintLayout helper that draws nothing. It is still required here, so a
     * layout without it makes bind throw.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AndRatingBar ratingBar;
    @NonNull
    public final TextView examNameView;
    @NonNull
    public final TextView examReportView;
    @NonNull
    public final TextView joinNumView;
    @NonNull
    public final TextView rankView;
    @NonNull
    public final ExerciseTextView startExerciseView;
    @NonNull
    public final TextView viewSolutionView;
    
    
    /**
     * Only bind constructs this, once every one of the eight views has been found.
     */
    private MonthlyExamItemBinding(
        @NonNull
        ConstraintLayout root,
        @NonNull
        Guideline guideline,
        @NonNull
        AndRatingBar ratingBar,
        @NonNull
        TextView examNameView,
        @NonNull
        TextView examReportView,
        @NonNull
        TextView joinNumView,
        @NonNull
        TextView rankView,
        @NonNull
        ExerciseTextView startExerciseView,
        @NonNull
        TextView viewSolutionView
    ) {
        this.root = root;
        this.guideline = guideline;
        this.ratingBar = ratingBar;
        this.examNameView = examNameView;
        this.examReportView = examReportView;
        this.joinNumView = joinNumView;
        this.rankView = rankView;
        this.startExerciseView = startExerciseView;
        this.viewSolutionView = viewSolutionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MonthlyExamItemBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks out of this block with id set to that view's ID;
        // full success returns inside the block.
        missingId: {
            id = R.id.guide_line;
            // findChildViewById searches the descendants of rootView and returns null when none of
            // them has the ID.
            Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
    
            id = R.id.rating_bar;
            AndRatingBar ratingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
    
            id = R.id.tv_exam_name;
            TextView examNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (examNameView == null) {
                break missingId;
            }
    
            id = R.id.tv_exam_report;
            TextView examReportView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (examReportView == null) {
                break missingId;
            }
    
            id = R.id.tv_join_num;
            TextView joinNumView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (joinNumView == null) {
                break missingId;
            }
    
            id = R.id.tv_rank;
            TextView rankView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rankView == null) {
                break missingId;
            }
    
            id = R.id.tv_start_exertise;
            ExerciseTextView startExerciseView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startExerciseView == null) {
                break missingId;
            }
    
            id = R.id.tv_view_solution;
            TextView viewSolutionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewSolutionView == null) {
                break missingId;
            }
    
            // The root is cast only after all lookups succeed, so a missing view is reported
            // before a wrong root type would be.
            return new MonthlyExamItemBinding((ConstraintLayout) rootView, guideline, ratingBar,
                    examNameView, examReportView, joinNumView, rankView, startExerciseView,
                    viewSolutionView);
        }
        // getResourceName converts the failing ID into its package:type/entry form for the
        // message, and it throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MonthlyExamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthlyExamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.item_monthly_exam, parent, false);
        // If this is true while parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
        
}
