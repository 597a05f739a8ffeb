/*
 * Wraps an inflated item_horizontal_videos_list layout whose LinearLayout root holds a required
 * ImageView and TextView. The inflate overloads load the layout and pass its root to bind. bind
 * finds both children by their prefixed ids and constructs the binding, or throws a
 * NullPointerException naming the first missing id. No instance has a null field, because only
 * bind calls the constructor.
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

public final class ItemHorizontalVideosListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from the view with id item_horizontal_videos_list_already_down_icon; the field drops
     * the layout prefix.
     */
    @NonNull
    public final ImageView alreadyDownIcon;

    /**
     * Filled from item_horizontal_videos_list_name.
     */
    @NonNull
    public final TextView name;

    private ItemHorizontalVideosListBinding(@NonNull LinearLayout root,
            @NonNull ImageView alreadyDownIcon, @NonNull TextView name) {
        this.root = root;
        this.alreadyDownIcon = alreadyDownIcon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHorizontalVideosListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes in XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHorizontalVideosListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams; attaching happens below, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_horizontal_videos_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHorizontalVideosListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.item_horizontal_videos_list_already_down_icon;
            // A view with this id that is not an ImageView throws ClassCastException here rather
            // than reaching the missing-id path.
            ImageView alreadyDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (alreadyDownIcon == null) {
                break missingId;
            }

            id = R.id.item_horizontal_videos_list_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both lookups succeed.
            return new ItemHorizontalVideosListBinding((LinearLayout) rootView, alreadyDownIcon,
                    name);
        }
        // If the icon is found but the name view is not, id is
        // R.id.item_horizontal_videos_list_name and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
