/*
 * Binds the custom content view of a solution exit dialog, solution_exit_dialog_custom_view: a tag
 * text, a content text and a bold title under a ConstraintLayout root. The inflate overloads build
 * the tree and delegate to bind. bind resolves the three children in order and throws naming the
 * first it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class SolutionExitDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final MediumBoldTextView titleText;

    private SolutionExitDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tagText, @NonNull TextView contentText,
            @NonNull MediumBoldTextView titleText) {
        this.rootView = rootView;
        this.tagText = tagText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with params from parent. If attachToParent is true it is
        // then added, so getRoot() is the inflated view either way.
        View root = inflater.inflate(R.layout.solution_exit_dialog_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionExitDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // If tag_text is present but the content id is not, the break leaves id at the content id,
        // so the message names it and the title is never searched.
        missingId: {
            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // The content and title ids are taken from a different package's R class than
            // tag_text. Matching is by integer value alone, so whichever view under rootView
            // carries that value is returned.
            id = com.beizi.ad.R.id.text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = com.beizi.ad.R.id.title;
            // The assignment narrows the result to MediumBoldTextView. A view with this id that is
            // a plain TextView throws ClassCastException here instead of being reported as
            // missing.
            MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast, after
            // all three lookups succeed.
            return new SolutionExitDialogBinding((ConstraintLayout) rootView, tagText, contentText,
                    titleText);
        }
        // id still holds the value of the failed lookup, which getResourceName turns into a
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
