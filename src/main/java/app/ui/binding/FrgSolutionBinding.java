/*
 * Binds a FrameLayout-rooted layout that holds a loading status view and a QuestionLayout.
 * inflateAndAttach inflates the layout and passes its root to bind. bind looks up the status view
 * first and the question layout second, and a binding exists only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;

public final class FrgSolutionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    @NonNull
    public final QuestionLayout solutionLayout;

    private FrgSolutionBinding(@NonNull FrameLayout rootView,
            @NonNull LoadingDataStatusView loadingStatusView,
            @NonNull QuestionLayout solutionLayout) {
        this.rootView = rootView;
        this.loadingStatusView = loadingStatusView;
        this.solutionLayout = solutionLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FrgSolutionBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields parent-typed layout params but no
        // attachment, so the inflated root is what reaches bind.
        View root = inflater.inflate(R.layout.frg_solution, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgSolutionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.loading_status_view;
            // Checked first, so if both children are missing the message names
            // loading_status_view.
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            id = R.id.sl_solution_layout;
            // The implicit cast to QuestionLayout throws ClassCastException if the view with this
            // id has another class.
            QuestionLayout solutionLayout = ViewBindings.findChildViewById(rootView, id);
            if (solutionLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root class throws ClassCastException here,
            // after both children were found.
            return new FrgSolutionBinding((FrameLayout) rootView, loadingStatusView, solutionLayout);
        }
        // id still holds the id that failed, and getResourceName turns it into its
        // "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
