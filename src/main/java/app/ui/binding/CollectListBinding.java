/*
 * Binds the collect-list screen layout, exposing an error page, an expandable list and a nested
 * binding for the header. inflate loads the layout and delegates to bind, which resolves the three
 * views in order. It wraps the header view with BackBarBinding.bind before constructing the
 * object; a missing view stops the chain and throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/** Binding for collect list activity (`act_collect_list`). */
public final class CollectListBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;
    @NonNull public final CryErrorPage errorPage;
    @NonNull public final ExpandableListView expandableListView;
    /**
     * Holds a nested binding rather than a raw view, so header children are reached through
     * header's own fields.
     */
    @NonNull public final BackBarBinding header;

    private CollectListBinding(
            @NonNull RelativeLayout root,
            @NonNull CryErrorPage errorPage,
            @NonNull ExpandableListView expandableListView,
            @NonNull BackBarBinding header
    ) {
        this.root = root;
        this.errorPage = errorPage;
        this.expandableListView = expandableListView;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; attachment, which needs a non-null parent,
        // is done by addView below.
        View root = inflater.inflate(R.layout.act_collect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the exception after the block reports the view that was
        // not found.
        missingId: {
            id = R.id.error_page;
            CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.expandListview;
            ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
            if (expandableListView == null) {
                break missingId;
            }

            id = R.id.header;
            // Looked up as a plain View because its children are bound separately by
            // BackBarBinding.bind; only its presence is checked at this level.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            BackBarBinding header = BackBarBinding.bind(headerView);

            return new CollectListBinding(
                    (RelativeLayout) rootView,
                    errorPage,
                    expandableListView,
                    header
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
