/*
 * Binds the app_pull_loadmore_layout, whose root is a SwipeRefreshLayout containing a footer and a
 * RecyclerView. bind looks up the footer view and wraps it in a FooterBinding, then finds the
 * RecyclerView, and reuses the root as swipeRefreshLayout. inflate only inflates and optionally
 * attaches before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tanodxyz.itext722g.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppPullLoadmoreLayoutBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Holds a nested binding for the footer rather than the footer view itself; the footer's own
     * views are reached through that binding.
     */
    @NonNull
    public final FooterBinding footerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private AppPullLoadmoreLayoutBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull FooterBinding footerView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppPullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppPullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.app_pull_loadmore_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppPullLoadmoreLayoutBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The footer's internal views are bound here, before recyclerView is looked up, so any
            // exception FooterBinding.bind raises comes ahead of a missing recycler_view being
            // reported.
            FooterBinding binding_footerView = FooterBinding.bind(footerView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is the refresh layout itself, so it is cast rather than searched for;
            // swipeRefreshLayout and rootView end up as the same object.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // The cast requires the layout root to be a SwipeRefreshLayout and fails with a
            // ClassCastException otherwise.
            return new AppPullLoadmoreLayoutBinding((SwipeRefreshLayout) rootView,
                    binding_footerView, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
