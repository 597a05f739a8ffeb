/*
 * Binds a FrameLayout item holding a single text view. inflate builds the item detached, adds it
 * to the parent if asked, and passes the root to bind. bind finds the one child by ID and throws,
 * with that ID's resource name, if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class RemainSubjectItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView remainChooseView;
    
    
    private RemainSubjectItemBinding(
        @NonNull
        FrameLayout root,
        @NonNull
        TextView remainChooseView
    ) {
        this.root = root;
        this.remainChooseView = remainChooseView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RemainSubjectItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any failure always reports this one ID.
        missingId: {
            id = R.id.item_edit_remain_choose_view;
            TextView remainChooseView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (remainChooseView == null) {
                break missingId;
            }
    
            // Throws ClassCastException if the bound root is not a FrameLayout.
            return new RemainSubjectItemBinding((FrameLayout) rootView, remainChooseView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RemainSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemainSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params.
        View root = inflater.inflate(R.layout.item_detail_remain_subject_layout, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
        
}
