/*
 * Binds a ConstraintLayout-rooted layout to a category name TextView, a cover ImageView and a
 * title TextView, each found by id. The inflate overloads hand the inflated root to bind. bind
 * checks the three views in that order and throws a NullPointerException naming the first one that
 * is absent.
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

public final class MaterialItemPackBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryNameText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    private MaterialItemPackBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView categoryNameText, @NonNull ImageView coverImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.categoryNameText = categoryNameText;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemPackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root comes back detached and its layout_*
        // attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A true attachToParent adds the root afterwards
        // through addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.material_item_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialItemPackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.category_name;
            TextView categoryNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoryNameText == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.cover;
            ImageView coverImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // Each of these ids comes from its own R class, but findChildViewById only uses the
            // int value, so the three lookups behave the same way.
            id = com.beizi.ad.R.id.title;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reaching this line means all three lookups returned non-null views. The cast needs
            // rootView to be a ConstraintLayout.
            return new MaterialItemPackBinding((ConstraintLayout) rootView, categoryNameText,
                    coverImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
