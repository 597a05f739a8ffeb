/*
 * Binds the dialog_mock_present_rule layout, a ConstraintLayout root with two ImageViews and two
 * TextViews, to typed public fields. bind is the single path to an instance: the inflate overloads
 * inflate the layout and pass its root along. bind then finds bg, icon_close, text_content and
 * text_title in turn, throwing on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMockPresentRuleBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its ConstraintLayout type; the four child fields come from
     * lookups under this same root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private DialogMockPresentRuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView closeIcon,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeIcon = closeIcon;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMockPresentRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMockPresentRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's root view.
        // The root is then added to parent by hand when requested, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_mock_present_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMockPresentRuleBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        // Four lookups share one id variable; if bg, icon_close and text_content are found but
        // text_title is not, id is the text_title constant when the block exits.
        missingId: {
            id = R.id.bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached with all four views found; the cast needs a ConstraintLayout root.
            return new DialogMockPresentRuleBinding((ConstraintLayout) rootView, backgroundImage,
                    closeIcon, contentText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
