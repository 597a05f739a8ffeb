/*
 * Binds a ConstraintLayout-rooted dialog layout to an EditText and three TextViews for cancel,
 * count and save, each found by id. Both inflate overloads end in bind, which returns a binding
 * only when all four views exist below the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tanodxyz.itext722g.R;

public final class InputDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView saveText;

    private InputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
            @NonNull TextView cancelText, @NonNull TextView countText, @NonNull TextView saveText) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.cancelText = cancelText;
        this.countText = countText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params. Attaching happens through
        // addView below, and bind runs on the returned layout root.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_input_dialog, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            // The ids come from several R classes. The lookups run in the order input, cancel,
            // count, save, and that order decides which id the exception reports when more than
            // one is absent.
            id = R.id.et_input;
            EditText inputField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // Example: if both tv_cancel and tv_save are missing, the break here fires first, so
            // only tv_cancel is named.
            id = R.id.tv_cancel;
            TextView cancelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.tv_count;
            TextView countText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView saveText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout, so bind accepts only this
            // layout's root and not an arbitrary container.
            return new InputDialogBinding((ConstraintLayout) rootView, inputField, cancelText,
                    countText, saveText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
