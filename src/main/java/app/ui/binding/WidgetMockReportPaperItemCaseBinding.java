/*
 * Binds one case row of a mock report paper: a ConstraintLayout root with a progress bar, a
 * question text and its label. Inflation always passes through bind, which resolves the three
 * children in order and stops at the first missing one, reporting its resource name. The ids come
 * from two R classes: progress_bar uses the imported R, while the layout and both text ids are
 * written with the fully qualified app R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;

public final class WidgetMockReportPaperItemCaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from tv_one_choice_question in the app's R.
     */
    @NonNull
    public final TextView questionText;

    /**
     * Bound from tv_one_choice_question_label in the app's R.
     */
    @NonNull
    public final TextView questionLabel;

    private WidgetMockReportPaperItemCaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView questionText,
            @NonNull TextView questionLabel) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.questionText = questionText;
        this.questionLabel = questionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMockReportPaperItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMockReportPaperItemCaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is written fully qualified because the imported R here belongs to a
        // different package; parent supplies layout params only.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.widget_mock_report_paper_item_case,
                parent, false);
        // Attaching requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMockReportPaperItemCaseBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // This id resolves through the imported R class, unlike the two text ids below.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_one_choice_question;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_one_choice_question_label;
            TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
            if (questionLabel == null) {
                break missingId;
            }

            // Cast to ConstraintLayout runs only after all three children are found and throws
            // ClassCastException for any other root type.
            return new WidgetMockReportPaperItemCaseBinding((ConstraintLayout) rootView,
                    progressBar, questionText, questionLabel);
        }
        // id still holds the lookup that failed, so the message names exactly that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
