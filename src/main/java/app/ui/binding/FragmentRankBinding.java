/*
 * Binds a layout with a ConstraintLayout root that contains a refresh layout, a loading status
 * view and a tips TextView. inflate and inflateAndAttach inflate the resource and hand the root to
 * bind. bind resolves the three children in that order and throws a NullPointerException naming
 * the first one that is absent. The binding holds only final references, so each inflated tree
 * needs its own bind call.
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

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.android.tiku.fireman.R;

public final class FragmentRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HqwxRefreshLayout smartRefreshLayout;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final TextView tips;

    private FragmentRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull HqwxRefreshLayout smartRefreshLayout,
            @NonNull LoadingDataStatusView statusView, @NonNull TextView tips) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusView = statusView;
        this.tips = tips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FragmentRankBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent;
        // bind then receives the root, not the parent.
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = com.tanodxyz.itext722g.R.id.smart_refresh_layout;
            // The refresh layout is found by id, then cast on assignment; a view of another class
            // at this id throws ClassCastException.
            HqwxRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.status_view;
            // Checked second, so when both the refresh layout and this view are missing, only the
            // refresh layout is reported.
            LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the root must be a ConstraintLayout for
            // the cast.
            return new FragmentRankBinding((ConstraintLayout) rootView, smartRefreshLayout,
                    statusView, tips);
        }
        // For example, a layout lacking only the tips text yields a message ending in id/tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
