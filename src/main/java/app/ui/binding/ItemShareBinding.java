/*
 * Binds a share item layout made of an image and a text view inside a LinearLayout root. Inflation
 * goes through bind, which requires both children before building the binding.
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

import com.beizi.ad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShareBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Reached only from bind once both children are known, which keeps the two public fields
     * non-null.
     */
    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                             @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-generated layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the item root; adding it to the parent
        // afterwards still lets bind receive that root.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The image is looked up before the text; if both are missing, only the image ID is
        // reported because the first break ends the block.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemShareBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
