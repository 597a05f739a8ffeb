/*
 * Holds the study-data panel of a report. It has a heading, four label/value text view pairs for
 * defeat count, forecast score, rank and right rate, and a plain view2. inflate creates the panel
 * from the layout resource. bind resolves all ten children under the ConstraintLayout root and
 * returns a binding, or throws on the first one absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once in the constructor, so a binding's views do not change
 * after bind.
 */
public final class ReportLayoutStudyDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView labelDefeatCount;
    @NonNull
    public final TextView labelForecastScore;
    @NonNull
    public final TextView labelRank;
    @NonNull
    public final TextView labelRightRate;
    @NonNull
    public final TextView studyDataTitle;
    @NonNull
    public final TextView tvDefeatCount;
    @NonNull
    public final TextView tvForecastScore;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvRightRate;
    @NonNull
    public final View view2;

    /**
     * Private so that only bind can build one, after its ten null checks pass.
     */
    private ReportLayoutStudyDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelDefeatCount, @NonNull TextView labelForecastScore, @NonNull TextView labelRank, @NonNull TextView labelRightRate, @NonNull TextView studyDataTitle, @NonNull TextView tvDefeatCount, @NonNull TextView tvForecastScore, @NonNull TextView tvRank, @NonNull TextView tvRightRate, @NonNull View view2) {
        this.rootView = rootView;
        this.labelDefeatCount = labelDefeatCount;
        this.labelForecastScore = labelForecastScore;
        this.labelRank = labelRank;
        this.labelRightRate = labelRightRate;
        this.studyDataTitle = studyDataTitle;
        this.tvDefeatCount = tvDefeatCount;
        this.tvForecastScore = tvForecastScore;
        this.tvRank = tvRank;
        this.tvRightRate = tvRightRate;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportLayoutStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the resource are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportLayoutStudyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. The root is added below only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.report_layout_study_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportLayoutStudyDataBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id tracks the current lookup. The checks run through the labels, then the title, then
        // the values, then view2, and the first null breaks out. For example, a missing tv_rank
        // leaves id at R.id.tv_rank, and tv_right_rate and view2 are left unchecked.
        missingId: {
            id = R.id.label_defeat_count;
            TextView labelDefeatCount = ViewBindings.findChildViewById(rootView, R.id.label_defeat_count);
            if (labelDefeatCount == null) {
                break missingId;
            }

            id = R.id.label_forecast_score;
            TextView labelForecastScore = ViewBindings.findChildViewById(rootView, R.id.label_forecast_score);
            if (labelForecastScore == null) {
                break missingId;
            }

            id = R.id.label_rank;
            TextView labelRank = ViewBindings.findChildViewById(rootView, R.id.label_rank);
            if (labelRank == null) {
                break missingId;
            }

            id = R.id.label_right_rate;
            TextView labelRightRate = ViewBindings.findChildViewById(rootView, R.id.label_right_rate);
            if (labelRightRate == null) {
                break missingId;
            }

            id = R.id.study_data_title;
            TextView studyDataTitle = ViewBindings.findChildViewById(rootView, R.id.study_data_title);
            if (studyDataTitle == null) {
                break missingId;
            }

            id = R.id.tv_defeat_count;
            TextView tvDefeatCount = ViewBindings.findChildViewById(rootView, R.id.tv_defeat_count);
            if (tvDefeatCount == null) {
                break missingId;
            }

            id = R.id.tv_forecast_score;
            TextView tvForecastScore = ViewBindings.findChildViewById(rootView, R.id.tv_forecast_score);
            if (tvForecastScore == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_right_rate;
            TextView tvRightRate = ViewBindings.findChildViewById(rootView, R.id.tv_right_rate);
            if (tvRightRate == null) {
                break missingId;
            }

            // view2 is typed as a plain View, so any view with this id satisfies the lookup.
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
            if (view2 == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root throws ClassCastException.
            return new ReportLayoutStudyDataBinding((ConstraintLayout) rootView, labelDefeatCount, labelForecastScore, labelRank, labelRightRate, studyDataTitle, tvDefeatCount, tvForecastScore, tvRank, tvRightRate, view2);
        }
        // The resource name goes into the message so that the failing view can be found in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
