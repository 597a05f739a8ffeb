/*
 * Binds the goods list fragment layout, exposing a loading-status view and a pull-to-load recycler
 * view inside a FrameLayout root. inflate loads the layout, and bind finds both children in order.
 * bind throws with the first missing view's resource name, so a returned binding has both fields
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

/** Binding for goods list fragment (`fragment_goods_list`). */
public final class GoodsListFragmentBinding implements ViewBinding {
    @NonNull private final FrameLayout root;
    /**
     * Found under loading_status_view; bind checks it first, so it is the one reported if both
     * children are absent.
     */
    @NonNull public final LoadingDataStatusView loadingStatusView;
    @NonNull public final PullLoadMoreRecyclerView recyclerView;

    private GoodsListFragmentBinding(
            @NonNull FrameLayout root,
            @NonNull LoadingDataStatusView loadingStatusView,
            @NonNull PullLoadMoreRecyclerView recyclerView
    ) {
        this.root = root;
        this.loadingStatusView = loadingStatusView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsListFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout params come from parent if one is given; a true attachToParent requires a
        // non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_status_view;
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            // This ID comes from another generated R class than loading_status_view, and the found
            // view must be a PullLoadMoreRecyclerView for the typed assignment to pass.
            id = com.tanodxyz.itext722g.R.id.recycler_view;
            PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException.
            return new GoodsListFragmentBinding(
                    (FrameLayout) rootView,
                    loadingStatusView,
                    recyclerView
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
