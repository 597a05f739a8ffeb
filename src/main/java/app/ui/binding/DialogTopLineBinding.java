/*
 * Binds the three line images of the dialog top-line layout, which is inflated straight into a
 * parent the caller supplies rather than returned as a standalone root. Because of that, the
 * binding's root is the parent itself, and bind searches the parent's children for the three ids
 * in center, left, right order, throwing on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class DialogTopLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageLineCenter;

    @NonNull
    public final ImageView imageLineLeft;

    @NonNull
    public final ImageView imageLineRight;

    private DialogTopLineBinding(@NonNull View rootView, @NonNull ImageView imageLineCenter,
            @NonNull ImageView imageLineLeft, @NonNull ImageView imageLineRight) {
        this.rootView = rootView;
        this.imageLineCenter = imageLineCenter;
        this.imageLineLeft = imageLineLeft;
        this.imageLineRight = imageLineRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopLineBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout's views end up directly inside it; this check
        // reports a null parent by name before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it, so
        // bind is given the parent, not the return value.
        inflater.inflate(R.layout.view_dialog_top_line, parent);
        return bind(parent);
    }

    @NonNull
    public static DialogTopLineBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception after the block names the first missing
        // view.
        int id;
        missingId: {
            id = R.id.image_line_center;
            ImageView imageLineCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageLineCenter == null) {
                break missingId;
            }

            id = R.id.image_line_left;
            ImageView imageLineLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLineLeft == null) {
                break missingId;
            }

            id = R.id.image_line_right;
            ImageView imageLineRight = ViewBindings.findChildViewById(rootView, id);
            if (imageLineRight == null) {
                break missingId;
            }

            // No cast is made here because the root is stored as a plain View, so any parent type
            // works.
            return new DialogTopLineBinding(rootView, imageLineCenter, imageLineLeft,
                    imageLineRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
