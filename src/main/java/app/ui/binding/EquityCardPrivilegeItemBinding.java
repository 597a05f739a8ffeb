/*
 * Binds one privilege entry of the equity card dialog, exposing its icon, description and bold
 * name view. The two inflate overloads load the entry layout and pass it to bind. bind resolves
 * the three children in fixed order and builds the object only when all are found; otherwise it
 * throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/** Binding for a privilege entry item in the equity card open dialog (`equity_card_open_dialog_item_privilege`). */
public final class EquityCardPrivilegeItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final android.widget.ImageView privilegeIcon;
    @NonNull public final TextView descText;
    /**
     * Typed as MediumBoldTextView, so the view found under tv_privilege_name must be that class or
     * a subclass for the typed assignment in bind to succeed.
     */
    @NonNull public final MediumBoldTextView nameText;

    private EquityCardPrivilegeItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull android.widget.ImageView privilegeIcon,
            @NonNull TextView descText,
            @NonNull MediumBoldTextView nameText
    ) {
        this.root = root;
        this.privilegeIcon = privilegeIcon;
        this.descText = descText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EquityCardPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquityCardPrivilegeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.equity_card_open_dialog_item_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EquityCardPrivilegeItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which missing view is reported: if both icon and name are absent,
        // id stops at iv_privilege and only that name appears in the message.
        missingId: {
            id = R.id.iv_privilege;
            android.widget.ImageView privilegeIcon = ViewBindings.findChildViewById(rootView, id);
            if (privilegeIcon == null) {
                break missingId;
            }

            id = R.id.tv_privilege_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_privilege_name;
            MediumBoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here, after all children were found.
            return new EquityCardPrivilegeItemBinding(
                    (ConstraintLayout) rootView,
                    privilegeIcon,
                    descText,
                    nameText
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
