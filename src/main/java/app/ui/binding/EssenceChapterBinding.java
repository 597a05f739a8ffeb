/*
 * Binds the essence chapter fragment layout, exposing an error page and a pull-to-load recycler
 * view under a LinearLayout root. inflate loads the layout and delegates to bind. bind checks both
 * children in order and throws with the first missing ID's resource name, so a returned binding
 * always has non-null fields.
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

/** Binding for essence chapter fragment (`frg_essence_chapter`). */
public final class EssenceChapterBinding implements ViewBinding {
    @NonNull private final LinearLayout root;
    @NonNull public final CryErrorPage errorPage;
    @NonNull public final PullLoadMoreRecyclerView recyclerView;

    private EssenceChapterBinding(
            @NonNull LinearLayout root,
            @NonNull CryErrorPage errorPage,
            @NonNull PullLoadMoreRecyclerView recyclerView
    ) {
        this.root = root;
        this.errorPage = errorPage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EssenceChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EssenceChapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.frg_essence_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EssenceChapterBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the throw with id still
        // holding that lookup's ID, for example pull_recycler_view when only the recycler is
        // missing.
        missingId: {
            id = R.id.error_page;
            CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.pull_recycler_view;
            PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new EssenceChapterBinding(
                    (LinearLayout) rootView,
                    errorPage,
                    recyclerView
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
