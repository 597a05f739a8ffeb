/*
 * Binds the popup from layout_popup_prase_tip: two text buttons for no and yes, a close icon and a
 * description text, all under a RelativeLayout root. A binding comes either from inflate, which
 * builds the tree, or from bind on an existing tree. bind resolves the four children in order and
 * throws naming the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class PraiseTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noButton;

    @NonNull
    public final TextView yesButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView descText;

    private PraiseTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView noButton,
            @NonNull TextView yesButton, @NonNull ImageView closeIcon,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.closeIcon = closeIcon;
        this.descText = descText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PraiseTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PraiseTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent supplies layout params only. Adding to parent is a separate step, so the
        // binding's root is always the inflated popup view.
        View root = inflater.inflate(R.layout.layout_popup_prase_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PraiseTipBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The order of the lookups fixes which id is reported. If both btn_praise_tip_yes and
        // tv_praise_tip_desc are missing, the break after the yes lookup exits first, so the
        // message names btn_praise_tip_yes.
        missingId: {
            id = R.id.btn_praise_tip_no;
            TextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.btn_praise_tip_yes;
            TextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.iv_praise_tip_close;
            // closeIcon is the only ImageView here. A view with this id of another class fails
            // with ClassCastException at this assignment, not as a missing view.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tv_praise_tip_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The constructor's arguments follow the lookup order. noButton and yesButton share
            // the TextView type, so swapping them still compiles but binds the wrong button.
            return new PraiseTipBinding((RelativeLayout) rootView, noButton, yesButton, closeIcon,
                    descText);
        }
        // This runs only after a break. id still holds the last value assigned, which is the view
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
