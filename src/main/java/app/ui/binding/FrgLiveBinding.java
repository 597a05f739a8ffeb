/*
 * Wraps an inflated frg_live layout whose root is a RelativeLayout and whose single required child
 * is a SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind finds
 * refresh_layout and constructs the binding, or throws naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

/**
 * The imported R is another package's R class; the layout reference below is fully qualified to
 * the app's R instead.
 */
public final class FrgLiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FrgLiveBinding(@NonNull RelativeLayout root,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrgLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the XML LayoutParams; addView is only
        // called when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.frg_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgLiveBinding bind(@NonNull View rootView) {
        // The required child is looked up; if it is missing it is reported below.
        int id;
        missingId: {
            id = R.id.refresh_layout;
            // The id here resolves through the imported R, not the app's R used for the layout.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The RelativeLayout cast happens after the child check, so a wrong root type throws
            // ClassCastException rather than the missing-id error.
            return new FrgLiveBinding((RelativeLayout) rootView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
