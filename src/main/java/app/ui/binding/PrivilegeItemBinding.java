/*
 * Binds the equity_card_get_free_dialog_item_privilege layout, a ConstraintLayout root with an
 * icon ImageView and a name text view. inflate creates the item detached, adds it to the parent
 * only when requested, and passes it to bind. bind finds the two views in order and either
 * constructs the binding or throws with the resource name of the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * Binding for the {@code R.layout.equity_card_get_free_dialog_item_privilege} layout resource.
 */
public final class PrivilegeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPrivilegeIcon;

    /**
     * Typed as MediumBoldTextView, so the view under tv_privilege_name must be of that type or a
     * subclass for the assignment to succeed.
     */
    @NonNull
    public final MediumBoldTextView tvPrivilegeName;

    private PrivilegeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPrivilegeIcon, @NonNull MediumBoldTextView tvPrivilegeName) {
        this.rootView = rootView;
        this.ivPrivilegeIcon = ivPrivilegeIcon;
        this.tvPrivilegeName = tvPrivilegeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false at inflation, so the item root is returned and can be bound
        // before it is optionally added below.
        View root = inflater.inflate(R.layout.equity_card_get_free_dialog_item_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivilegeItemBinding bind(@NonNull View rootView) {
        int id;
        // If the icon is missing, control breaks out at once and the name view is never looked up.
        // The message then names only iv_privilege_icon.
        missingId: {
            id = R.id.iv_privilege_icon;
            ImageView ivPrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivilegeIcon == null) {
                break missingId;
            }

            id = R.id.tv_privilege_name;
            MediumBoldTextView tvPrivilegeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeName == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout.
            return new PrivilegeItemBinding((ConstraintLayout) rootView, ivPrivilegeIcon,
                    tvPrivilegeName);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
