/*
 * Binds an address list item layout: a default-address checkbox plus six text views for name,
 * phone, detailed address, divider, edit and delete. Both inflate overloads inflate the layout
 * without attaching and funnel into bind. Bind resolves the seven children in a fixed order and
 * only then builds the binding around the root cast to ConstraintLayout. The fields are final and
 * set once, so a caller can keep the binding and reuse its views without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddressManListBinding implements ViewBinding {
    @NonNull
    public final CheckBox defaultAddCheckBox;

    @NonNull
    public final TextView deleteView;

    @NonNull
    public final TextView detailAddView;

    @NonNull
    public final TextView dividerView;

    @NonNull
    public final TextView editView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    /**
     * Returned by getRoot as a ConstraintLayout, which is the type getRoot declares in place of
     * the plain View of the interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemAddressManListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CheckBox defaultAddCheckBox, @NonNull TextView deleteView,
                                      @NonNull TextView detailAddView, @NonNull TextView dividerView, @NonNull TextView editView,
                                      @NonNull TextView nameView, @NonNull TextView phoneView) {
        this.rootView = rootView;
        this.defaultAddCheckBox = defaultAddCheckBox;
        this.deleteView = deleteView;
        this.detailAddView = detailAddView;
        this.dividerView = dividerView;
        this.editView = editView;
        this.nameView = nameView;
        this.phoneView = phoneView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressManListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressManListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root; the false argument
        // keeps the inflated root as the return value passed to bind.
        View root = inflater.inflate(R.layout.item_address_man_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressManListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The label lets any failed lookup jump past the constructor call, and id always holds the
        // ID just tried, so after a break it names the missing child. For example, if the checkbox
        // and delete view are found but the detail address view is not, id equals
        // item_user_address_detail_add_view and the exception names that resource.
        missingId: {
            id = R.id.item_user_address_default_add_chx;
            CheckBox defaultAddCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (defaultAddCheckBox == null) {
                break missingId;
            }

            id = R.id.item_user_address_delete_view;
            TextView deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }

            id = R.id.item_user_address_detail_add_view;
            TextView detailAddView = ViewBindings.findChildViewById(rootView, id);
            if (detailAddView == null) {
                break missingId;
            }

            id = R.id.item_user_address_divider_view;
            TextView dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.item_user_address_edit_view;
            TextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.item_user_address_name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.item_user_address_phone_view;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            return new ItemAddressManListBinding((ConstraintLayout) rootView, defaultAddCheckBox, deleteView,
                    detailAddView, dividerView, editView, nameView, phoneView);
        }
        // Resolving the name turns the bare integer ID into a readable resource name for the
        // message; the exception is thrown instead of returning null, so callers never get a
        // partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
