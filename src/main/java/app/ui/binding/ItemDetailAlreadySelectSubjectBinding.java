/*
 * Binds a layout holding a chosen subject's label text and a close icon, rooted in a
 * RelativeLayout. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and pass it to bind, which requires both children before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailAlreadySelectSubjectBinding implements ViewBinding {
    @NonNull
    public final TextView alreadyChooseView;

    @NonNull
    public final ImageView alreadyCloseView;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private ItemDetailAlreadySelectSubjectBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull TextView alreadyChooseView, @NonNull ImageView alreadyCloseView) {
        this.rootView = rootView;
        this.alreadyChooseView = alreadyChooseView;
        this.alreadyCloseView = alreadyCloseView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailAlreadySelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailAlreadySelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root rather than the
        // parent, which bind then casts to RelativeLayout.
        View root = inflater.inflate(R.layout.item_detail_already_select_subject_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailAlreadySelectSubjectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Two lookups run in order; if the text view is missing, the close icon is never searched
        // for, and id still holds the text view's ID for the message.
        missingId: {
            id = R.id.item_edit_subject_already_choose_view;
            TextView alreadyChooseView = ViewBindings.findChildViewById(rootView, id);
            if (alreadyChooseView == null) {
                break missingId;
            }

            id = R.id.item_edit_subject_already_close_view;
            ImageView alreadyCloseView = ViewBindings.findChildViewById(rootView, id);
            if (alreadyCloseView == null) {
                break missingId;
            }

            return new ItemDetailAlreadySelectSubjectBinding((RelativeLayout) rootView, alreadyChooseView,
                    alreadyCloseView);
        }
        // getResourceName resolves the ID against the resources of rootView's context, and the
        // name is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
