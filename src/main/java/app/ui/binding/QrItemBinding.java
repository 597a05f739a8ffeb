/*
 * Binds a two-view item, a check box and a text label, inside a caller-supplied parent. Unlike the
 * usual binding, inflate has no detached form. The layout's views are added directly into parent,
 * and parent itself becomes the binding root that bind searches. A missing child ends in a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class QrItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox checkBoxRight;

    @NonNull
    public final TextView textLeft;

    private QrItemBinding(@NonNull View rootView, @NonNull CheckBox checkBoxRight,
            @NonNull TextView textLeft) {
        this.rootView = rootView;
        this.checkBoxRight = checkBoxRight;
        this.textLeft = textLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QrItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Parent is required here because the inflated views must go into it and are then found
        // through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so the returned view is
        // not kept, and binding parent is what locates the children.
        inflater.inflate(R.layout.layout_qr_item, parent);
        return bind(parent);
    }

    @NonNull
    public static QrItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.chktv_right;
            CheckBox checkBoxRight = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxRight == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_left;
            TextView textLeft = ViewBindings.findChildViewById(rootView, id);
            if (textLeft == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so any parent type passes this
            // step.
            return new QrItemBinding(rootView, checkBoxRight, textLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
