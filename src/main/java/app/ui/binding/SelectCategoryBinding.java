/*
 * Binds the window_select_category layout: a ConstraintLayout root holding a close image, a
 * divider view and a RecyclerView. inflate builds the tree, and bind finds these three children by
 * id in that order. If one is absent, bind throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

public final class SelectCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView closeView;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View divideView;

    @NonNull
    public final RecyclerView recyclerView;

    private SelectCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
      @NonNull View divideView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.closeView = closeView;
        this.divideView = divideView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back. The optional parent only
        // shapes its layout params here. It is used for addView only when attachToParent is true,
        // which then requires it to be non-null.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.window_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCategoryBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // A null lookup breaks out with id still set to that lookup's value, and the message after
        // the block resolves it with getResourceName. If several views are absent, the earliest in
        // this order, the close view, is the one reported.
        missingId: {
            id = R.id.select_second_category_close_view;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.select_second_category_divide_view;
            View divideView = ViewBindings.findChildViewById(rootView, id);
            if (divideView == null) {
                break missingId;
            }

            id = R.id.select_second_category_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SelectCategoryBinding((ConstraintLayout) rootView, closeView, divideView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
