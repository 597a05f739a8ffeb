/*
 * Binds the estimate_dialog_manual_score layout, a FrameLayout root containing an EditText, an
 * ImageView, a CanvasClipFrame, a TextView and a MediumBoldTextView. Either inflate overload
 * inflates the layout and passes its root to bind, which performs five lookups in order. It
 * returns an immutable instance only when all five succeed. The first view not found stops bind,
 * and its resource name goes into the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipFrame;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EstimateDialogManualScoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * All five child fields are final and non-null, so callers holding an instance can use them
     * without null checks.
     */
    @NonNull
    public final EditText scoreInput;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final CanvasClipFrame scoreContainer;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final MediumBoldTextView titleText;

    private EstimateDialogManualScoreBinding(@NonNull FrameLayout rootView,
            @NonNull EditText scoreInput, @NonNull ImageView closeIcon,
            @NonNull CanvasClipFrame scoreContainer, @NonNull TextView bottomText,
            @NonNull MediumBoldTextView titleText) {
        this.rootView = rootView;
        this.scoreInput = scoreInput;
        this.closeIcon = closeIcon;
        this.scoreContainer = scoreContainer;
        this.bottomText = bottomText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EstimateDialogManualScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EstimateDialogManualScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, which keeps its return value the inflated root. When
        // attachToParent is true the root is added to parent manually, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.estimate_dialog_manual_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EstimateDialogManualScoreBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        // Order matters only for which view is reported: with et_manual_score and iv_close present
        // but layout_score_container absent, the message names layout_score_container even if
        // later views are absent too.
        missingId: {
            id = R.id.et_manual_score;
            EditText scoreInput = ViewBindings.findChildViewById(rootView, id);
            if (scoreInput == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.layout_score_container;
            CanvasClipFrame scoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (scoreContainer == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_bottom;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_title;
            MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new EstimateDialogManualScoreBinding((FrameLayout) rootView, scoreInput,
                    closeIcon, scoreContainer, bottomText, titleText);
        }
        // getResourceName resolves id to its package:type/name form, giving a readable message
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
