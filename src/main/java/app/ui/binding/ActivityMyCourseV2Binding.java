/*
 * Binds the activity_my_course_v2 layout, whose RelativeLayout root holds a HqwxRefreshLayout, a
 * LoadingDataStatusView and a TitleBar, to public final fields. Construction goes only through
 * bind, which both inflate overloads call after inflating. bind performs the three lookups in
 * order and returns an instance only if all succeed; otherwise it throws with the missing view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.tanodxyz.itext722g.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyCourseV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HqwxRefreshLayout refreshLayout;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityMyCourseV2Binding(@NonNull RelativeLayout rootView,
            @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCourseV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root comes back detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCourseV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_my_course_v2, parent, false);
        // Attaching is done here rather than by the inflater, so the inflate call still returns
        // the root view that bind needs; with a null parent this step throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCourseV2Binding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        // If refresh_layout and status_view are found but title_bar is not, id holds the title_bar
        // constant when the block is left, and that is the name put in the exception.
        missingId: {
            id = R.id.refresh_layout;
            HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.status_view;
            LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityMyCourseV2Binding((RelativeLayout) rootView, refreshLayout,
                    statusView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException signals an absent required view, not a dereferenced null
        // reference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
