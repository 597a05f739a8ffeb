/*
 * Binds the act_history_real layout to typed fields: a LinearLayout root with an error page, a
 * pull-to-load recycler view and an included back bar. inflate builds the tree without letting the
 * inflater attach it, then passes it to bind. bind finds the three children by id in order and
 * throws on the first one that is absent. The back bar's view is not stored as a plain View; it is
 * wrapped in its own BackBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class HistoryActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CryErrorPage errorPage;

    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;

    /**
     * Nested binding for the included title layout, built in bind from the view found under
     * R.id.title_view.
     */
    @NonNull
    public final BackBarBinding titleView;

    /**
     * Arguments map to fields by position: rootView2 becomes errorPage, and the next two become
     * recyclerView and titleView.
     */
    private HistoryActivityBinding(@NonNull LinearLayout rootView, @NonNull CryErrorPage rootView2,
            @NonNull PullLoadMoreRecyclerView pullLoadMoreRecyclerView,
            @NonNull BackBarBinding backBarBinding) {
        this.rootView = rootView;
        this.errorPage = rootView2;
        this.recyclerView = pullLoadMoreRecyclerView;
        this.titleView = backBarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens below rather than in the inflater, so attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.act_history_real, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryActivityBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.error_page;
            CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.pull_recycler_view;
            PullLoadMoreRecyclerView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pullRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            // Looked up as a plain View because only its presence is checked here; its own
            // children are bound by BackBarBinding.bind on the next step.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            BackBarBinding binding_titleView = BackBarBinding.bind(titleView);

            return new HistoryActivityBinding((LinearLayout) rootView, errorPage, pullRecyclerView,
                    binding_titleView);
        }
        // If the error page is present but pull_recycler_view is not, id still holds
        // R.id.pull_recycler_view and the message ends in "id/pull_recycler_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
