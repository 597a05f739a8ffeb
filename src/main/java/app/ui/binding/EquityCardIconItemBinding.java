/*
 * Binds an icon-and-title item from equity_card_layout_icon_item, whose LinearLayout root holds an
 * ImageView and a TextView. The inflate overloads build the tree and pass it to bind, which checks
 * that both children exist before it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class EquityCardIconItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private EquityCardIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EquityCardIconItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break reports the first missing child. image_icon
        // is checked before title, so when both are absent the message names image_icon.
        missingId: {
            id = R.id.image_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = com.beizi.ad.R.id.title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the inflated root is not a
            // LinearLayout.
            return new EquityCardIconItemBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EquityCardIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquityCardIconItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without attaching.
        // A true flag then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.equity_card_layout_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
