/*
 * Binds the act_solution layout: five children found by id plus the RelativeLayout root, held in
 * typed fields. inflate builds the tree and passes its top view to bind. bind finds the children
 * in a fixed order and also stores the root itself as container. If any lookup returns null, bind
 * throws an exception naming that id, so a constructed binding never has an empty field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantFloatDragLayout;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;

public final class SolutionActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final BottomBar bottomBar;

    @NonNull
    public final PracticesHeader header;

    @NonNull
    public final AssistantFloatDragLayout floatDragLayout;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    /**
     * Not a child view: bind stores the root view here, so container and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FixTransactionTooLargeExceptionViewPager viewPager;

    private SolutionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull PracticesHeader header,
      @NonNull AssistantFloatDragLayout floatDragLayout,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull RelativeLayout container,
      @NonNull FixTransactionTooLargeExceptionViewPager viewPager) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.header = header;
        this.floatDragLayout = floatDragLayout;
        this.loadingStatusView = loadingStatusView;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so bind receives the layout root rather than parent. A
        // true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.act_solution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionActivityBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // Each step records its id first. When a lookup yields null, the break leaves id at that
        // value for the error below, so the lookup order decides which missing view is named.
        missingId: {
            id = R.id.bottom_bar;
            BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.header_solution;
            PracticesHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_assistant_float;
            AssistantFloatDragLayout floatDragLayout = ViewBindings.findChildViewById(rootView, id);
            if (floatDragLayout == null) {
                break missingId;
            }

            id = R.id.loading_status_view;
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            // A cast that does not change id. If the root is not a RelativeLayout, this throws
            // ClassCastException rather than the missing-view error.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.vp_solution;
            FixTransactionTooLargeExceptionViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new SolutionActivityBinding((RelativeLayout) rootView, bottomBar, header,
                    floatDragLayout, loadingStatusView, container, viewPager);
        }
        // Example: when vp_solution is absent, the four earlier lookups pass and id holds
        // R.id.vp_solution. The message then carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
