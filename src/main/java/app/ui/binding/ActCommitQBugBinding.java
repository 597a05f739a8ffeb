/*
 * Wraps an inflated R.layout.act_commit_q_bug view tree and holds typed references to its root
 * ConstraintLayout and four required children: an edit field, a SuperGridView, a TitleBar and a
 * submit TextView. Both inflate overloads lead to bind, and bind is the only place that calls the
 * private constructor. bind looks up each child by id and throws as soon as one is absent, so
 * every public field is non-null once an instance exists. Callers either inflate a fresh tree or
 * bind one that has already been inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.common.ui.SuperGridView;

public final class ActCommitQBugBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText edtvInputBugMsg;

    @NonNull
    public final SuperGridView gvBugOptions;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so each instance comes from bind and carries only views that were found there.
     */
    private ActCommitQBugBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatEditText edtvInputBugMsg, @NonNull SuperGridView gvBugOptions,
            @NonNull TitleBar titleBar, @NonNull TextView tvSubmit) {
        this.root = root;
        this.edtvInputBugMsg = edtvInputBugMsg;
        this.gvBugOptions = gvBugOptions;
        this.titleBar = titleBar;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActCommitQBugBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_* attributes cannot be resolved against a
        // container and are dropped by LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCommitQBugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build LayoutParams from the XML
        // for that parent type; addView then attaches the root. A true attachToParent needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.act_commit_q_bug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCommitQBugBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.edtv_input_bug_msg;
            // findChildViewById searches under rootView and returns null when no view there has
            // the id; a view that has the id but another type fails at this assignment with
            // ClassCastException.
            AppCompatEditText edtvInputBugMsg = ViewBindings.findChildViewById(rootView, id);
            if (edtvInputBugMsg == null) {
                break missingId;
            }

            id = R.id.gv_bug_options;
            SuperGridView gvBugOptions = ViewBindings.findChildViewById(rootView, id);
            if (gvBugOptions == null) {
                break missingId;
            }

            // This id comes from another package's R class, not the app's own R, so the title bar
            // in the layout must carry that id.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found; any
            // other root type throws ClassCastException here.
            return new ActCommitQBugBinding((ConstraintLayout) rootView, edtvInputBugMsg,
                    gvBugOptions, titleBar, tvSubmit);
        }
        // id still holds the last id tried, which is the one that was missing; for example, a
        // missing grid gives a message ending in the resource name for gv_bug_options.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
