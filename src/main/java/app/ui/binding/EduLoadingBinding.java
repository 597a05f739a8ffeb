/*
 * Binds the four views of a loading-state layout under a FrameLayout root: three TextViews and a
 * ProgressBar. inflate reaches bind through inflateAndAttach. bind checks the children in the
 * order empty text, network text, progress bar, description text, and builds the binding only once
 * all four are found. The fields are public and final, so callers read the views directly and a
 * binding never switches to another tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class EduLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView networkText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView descText;

    private EduLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull TextView networkText, @NonNull ProgressBar progressBar,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.networkText = networkText;
        this.progressBar = progressBar;
        this.descText = descText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EduLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static EduLoadingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached below if requested, so bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.edu_loading_layout, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EduLoadingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.loading_empty_text;
            // findChildViewById matches only views below rootView, so these ids must sit on
            // children of the FrameLayout, not on the root.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.loading_network_text;
            TextView networkText = ViewBindings.findChildViewById(rootView, id);
            if (networkText == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.loading_progress_bar;
            // The implicit cast to ProgressBar on assignment throws ClassCastException if the view
            // with this id has another class.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_error_page_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a FrameLayout or this
            // cast throws ClassCastException.
            return new EduLoadingBinding((FrameLayout) rootView, emptyText, networkText,
                    progressBar, descText);
        }
        // id holds the first failed lookup, so a layout missing both network and empty texts
        // reports only loading_empty_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
