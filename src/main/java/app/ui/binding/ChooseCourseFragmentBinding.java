/*
 * Binds the choose_course_fragment layout: a FrameLayout root with a CoordinatorLayout, a
 * RecyclerView and a CustomSmartRefreshLayout beneath it. Both inflate overloads end in bind,
 * which searches for the three views in that order and builds the binding only if every one is
 * present. The first absent view is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseCourseFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomSmartRefreshLayout smartRefreshLayout;

    private ChooseCourseFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
            @NonNull CustomSmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false so it returns the inflated root.
        // Attaching is done on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.choose_course_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseCourseFragmentBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.recycler_view;
            // All three lookups start from rootView, so recycler_view and smart_refresh_layout are
            // found anywhere below the root, not only inside mainContent.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.smart_refresh_layout;
            CustomSmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; another root type fails with
            // a ClassCastException.
            return new ChooseCourseFragmentBinding((FrameLayout) rootView, mainContent,
                    recyclerView, smartRefreshLayout);
        }
        // id still holds the lookup that failed; for example, a missing smart_refresh_layout
        // yields a message ending in id/smart_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
