/*
 * Binds the study-report poster image layout: a ConstraintLayout whose only bound child is the
 * CanvasImageView with id iv_top_bg. inflate builds R.layout.poster_report_study_image_layout,
 * optionally attaches it, and passes the view to bind. bind needs exactly one id and throws naming
 * iv_top_bg if it is absent.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class PosterReportStudyImageBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The only required child. Its class must match CanvasImageView or bind fails with
     * ClassCastException on assignment.
     */
    @androidx.annotation.NonNull
    public final com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView ivTopBg;

    private PosterReportStudyImageBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView ivTopBg) {
        this.rootView = rootView;
        this.ivTopBg = ivTopBg;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PosterReportStudyImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PosterReportStudyImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so the new view, not parent, is returned and bound; attaching happens
        // on the next lines.
        android.view.View root = inflater.inflate(R.layout.poster_report_study_image_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PosterReportStudyImageBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // With a single lookup, the break can only carry iv_top_bg to the error below.
        missingId: {
            id = R.id.iv_top_bg;
            com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView ivTopBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here after the child
            // was found.
            return new PosterReportStudyImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivTopBg);
        }
        // Resolves iv_top_bg to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
