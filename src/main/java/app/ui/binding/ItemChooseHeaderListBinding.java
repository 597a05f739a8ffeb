/*
 * Binds the item_chooose_header_list layout, a LinearLayout root with one required ImageView.
 * inflate creates the tree and passes it to bind, which either returns the holder or throws,
 * naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class ItemChooseHeaderListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView itemHeaderImage;
    /**
     * Set by casting the bound view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemChooseHeaderListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemHeaderImage) {
        this.rootView = rootView;
        this.itemHeaderImage = itemHeaderImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseHeaderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching is a separate step below.
        View root = inflater.inflate(R.layout.item_chooose_header_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseHeaderListBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its resource name.
        int id;
        // With a single lookup, the labeled block still gives one exit path: a missing
        // item_header_image breaks to the error code with id set to it.
        missingId: {
            id = R.id.item_header_image;
            ImageView itemHeaderImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderImage == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the root is another view type.
            return new ItemChooseHeaderListBinding((LinearLayout) rootView, itemHeaderImage);
        }
        // Turns the missing id into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
