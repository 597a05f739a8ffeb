/*
 * Binds the share window layout: a LinearLayout with a close ImageButton and a GridView. inflate
 * builds R.layout.layout_share_window, optionally adds it to a parent, and then calls bind. bind
 * finds btn_close and grid_view in that order and returns a binding only when both exist.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class ShareWindowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton btnClose;

    /**
     * bind attaches no adapter, so the grid's contents are left to whoever holds the binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.GridView gridView;

    private ShareWindowBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageButton btnClose, @androidx.annotation.NonNull android.widget.GridView gridView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.gridView = gridView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShareWindowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The returned root is unattached, so the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShareWindowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so this returns the new view for bind rather than parent.
        android.view.View root = inflater.inflate(R.layout.layout_share_window, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShareWindowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // btn_close is checked before grid_view, so when both are missing the error names
        // btn_close.
        missingId: {
            id = R.id.btn_close;
            android.widget.ImageButton btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.grid_view;
            android.widget.GridView gridView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after both lookups
            // succeed.
            return new ShareWindowBinding((android.widget.LinearLayout) rootView, btnClose, gridView);
        }
        // Converts the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
