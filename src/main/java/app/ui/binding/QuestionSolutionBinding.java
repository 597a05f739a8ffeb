/*
 * Binds the question-solution screen, a ConstraintLayout root with container, divider, gl,
 * loadingStatusView, titleBar, tvA, tvContactKf, tvDetectHelpful, tvHelpful, tvHelpless,
 * tvQuestion and the HqWebView tvSolution. inflate creates the tree detached, adds it to the
 * parent only on request, and passes it to bind. bind resolves all twelve children in a fixed
 * order and aborts at the first missing one with a NullPointerException carrying its resource
 * name. On success every public field is non-null and final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class QuestionSolutionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.cl_container, so the field name differs from the layout ID; look for
     * cl_container when editing the layout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    /**
     * A Guideline bound from gl_v. Though only a layout helper, it is still required, so removing
     * it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline gl;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final MediumBoldTextView tvA;

    @NonNull
    public final TextView tvContactKf;

    @NonNull
    public final TextView tvDetectHelpful;

    @NonNull
    public final CanvasClipTextView tvHelpful;

    @NonNull
    public final CanvasClipTextView tvHelpless;

    @NonNull
    public final MediumBoldTextView tvQuestion;

    /**
     * Typed HqWebView, not a TextView, even though its name starts with tv, so TextView setters do
     * not apply to it.
     */
    @NonNull
    public final HqWebView tvSolution;

    private QuestionSolutionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull View divider, @NonNull Guideline gl,
            @NonNull LoadingDataStatusView loadingStatusView, @NonNull TitleBar titleBar,
            @NonNull MediumBoldTextView tvA, @NonNull TextView tvContactKf,
            @NonNull TextView tvDetectHelpful, @NonNull CanvasClipTextView tvHelpful,
            @NonNull CanvasClipTextView tvHelpless, @NonNull MediumBoldTextView tvQuestion,
            @NonNull HqWebView tvSolution) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.gl = gl;
        this.loadingStatusView = loadingStatusView;
        this.titleBar = titleBar;
        this.tvA = tvA;
        this.tvContactKf = tvContactKf;
        this.tvDetectHelpful = tvDetectHelpful;
        this.tvHelpful = tvHelpful;
        this.tvHelpless = tvHelpless;
        this.tvQuestion = tvQuestion;
        this.tvSolution = tvSolution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionSolutionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the new ConstraintLayout is returned and bound;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_question_solution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionSolutionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // The block ends in a single return. Every failed check breaks out to the shared throw, so
        // once one ID is missing the later IDs are never searched.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The divider and title bar IDs come from a library R class; the lookup matches any
            // view in this layout carrying that resource ID.
            id = com.beizi.fusion.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gl_v;
            // The generic lookup casts on assignment, so a view with gl_v of another type fails
            // with ClassCastException rather than reaching the null check.
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.loading_status_view;
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_a;
            MediumBoldTextView tvA = ViewBindings.findChildViewById(rootView, id);
            if (tvA == null) {
                break missingId;
            }

            id = R.id.tv_contact_kf;
            TextView tvContactKf = ViewBindings.findChildViewById(rootView, id);
            if (tvContactKf == null) {
                break missingId;
            }

            id = R.id.tv_detect_helpful;
            TextView tvDetectHelpful = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectHelpful == null) {
                break missingId;
            }

            id = R.id.tv_helpful;
            CanvasClipTextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpful == null) {
                break missingId;
            }

            id = R.id.tv_helpless;
            CanvasClipTextView tvHelpless = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpless == null) {
                break missingId;
            }

            id = R.id.tv_question;
            MediumBoldTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_solution;
            // This is the last lookup. For example, if only tv_solution is missing, eleven lookups
            // succeed, id holds R.id.tv_solution, and the message ends with :id/tv_solution.
            HqWebView tvSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvSolution == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; a different root type throws here even
            // after all children were found.
            return new QuestionSolutionBinding((ConstraintLayout) rootView, container, divider, gl,
                    loadingStatusView, titleBar, tvA, tvContactKf, tvDetectHelpful, tvHelpful,
                    tvHelpless, tvQuestion, tvSolution);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
