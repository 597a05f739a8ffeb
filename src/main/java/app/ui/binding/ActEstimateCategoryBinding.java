/*
 * Wraps the view tree of the act_estimate_category layout in a holder whose public final fields
 * point at its required children, so callers reach them without repeated lookups. A caller either
 * uses inflate, which builds the tree from the layout and passes it straight to bind, or calls
 * bind on a tree that already exists. bind looks up each child by id in a fixed order and wraps
 * three included sub-layouts in their own binding types. It builds the holder only once every
 * lookup has succeeded; otherwise it throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one tree it was built from.
 */
public final class ActEstimateCategoryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CanvasClipTextView headerSecondCategoryName;
    @NonNull
    public final ImageView ivTextIcon;
    @NonNull
    public final ConstraintLayout layoutHeader;
    /**
     * layoutHeaderBar and layoutHeaderBarAnchor are two separate instances of the same included
     * binding type, each wrapping its own subtree under a different id.
     */
    @NonNull
    public final LayoutEstimateHeaderBinding layoutHeaderBar;
    @NonNull
    public final LayoutEstimateHeaderBinding layoutHeaderBarAnchor;
    @NonNull
    public final ConstraintLayout layoutHeaderContent;
    @NonNull
    public final FrameLayout pinLayout;
    @NonNull
    public final LoadingDataStatusView statusView;
    /**
     * Holds the binding of an included layout, not a View; the included root view is reached
     * through that binding rather than stored here.
     */
    @NonNull
    public final TopCategoryTabBinding tabView;
    @NonNull
    public final HackyViewPager viewPager;
    /**
     * Returned by getRoot; bind fills it by casting the view it was given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are stored by position, and several share a type (two ConstraintLayout, two
     * LayoutEstimateHeaderBinding), so a swapped pair in the call from bind would still compile.
     */
    private ActEstimateCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull CanvasClipTextView headerSecondCategoryName, @NonNull ImageView ivTextIcon,
            @NonNull ConstraintLayout layoutHeader, @NonNull LayoutEstimateHeaderBinding layoutHeaderBar,
            @NonNull LayoutEstimateHeaderBinding layoutHeaderBarAnchor,
            @NonNull ConstraintLayout layoutHeaderContent, @NonNull FrameLayout pinLayout,
            @NonNull LoadingDataStatusView statusView, @NonNull TopCategoryTabBinding tabView,
            @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerSecondCategoryName = headerSecondCategoryName;
        this.ivTextIcon = ivTextIcon;
        this.layoutHeader = layoutHeader;
        this.layoutHeaderBar = layoutHeaderBar;
        this.layoutHeaderBarAnchor = layoutHeaderBarAnchor;
        this.layoutHeaderContent = layoutHeaderContent;
        this.pinLayout = pinLayout;
        this.statusView = statusView;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActEstimateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the returned tree is detached and its layout params are not
        // generated from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActEstimateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.act_estimate_category, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind then throws, the view is already a
            // child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActEstimateCategoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break missingId skips the return at the end of the block and lands on the error code
        // below, with id still holding the lookup that failed. For example, if the app bar and
        // collapsing toolbar are found but header_second_category_name is not, id holds that id
        // when the message is built.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.header_second_category_name;
            CanvasClipTextView headerSecondCategoryName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerSecondCategoryName == null) {
                break missingId;
            }

            id = R.id.iv_text_icon;
            ImageView ivTextIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivTextIcon == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_header_bar;
            View layoutHeaderBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderBar == null) {
                break missingId;
            }
            // The included layout's root is found as a plain View, then handed to its own
            // binding's bind. Whatever that call checks runs here, before any later lookup in this
            // method.
            LayoutEstimateHeaderBinding binding_layoutHeaderBar = LayoutEstimateHeaderBinding.bind(layoutHeaderBar);

            id = R.id.layout_header_bar_anchor;
            View layoutHeaderBarAnchor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderBarAnchor == null) {
                break missingId;
            }
            LayoutEstimateHeaderBinding binding_layoutHeaderBarAnchor = LayoutEstimateHeaderBinding.bind(layoutHeaderBarAnchor);

            id = R.id.layout_header_content;
            ConstraintLayout layoutHeaderContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderContent == null) {
                break missingId;
            }

            id = R.id.pin_layout;
            FrameLayout pinLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }

            // This id comes from a different R class than the one imported at the top; the lookup
            // uses only its int value.
            id = com.tanodxyz.itext722g.R.id.status_view;
            LoadingDataStatusView statusView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tab_view;
            View tabView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }
            // Same pattern as the header bars: the found root view is converted into the tab
            // layout's own binding before the view pager lookup.
            TopCategoryTabBinding binding_tabView = TopCategoryTabBinding.bind(tabView);

            id = R.id.view_pager;
            HackyViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast assumes the
            // layout's root is a ConstraintLayout and throws ClassCastException otherwise.
            return new ActEstimateCategoryBinding((ConstraintLayout) rootView, appBarLayout,
                                                  collapsingToolbarLayout, headerSecondCategoryName, ivTextIcon,
                                                  layoutHeader, binding_layoutHeaderBar, binding_layoutHeaderBarAnchor,
                                                  layoutHeaderContent, pinLayout, statusView, binding_tabView,
                                                  viewPager);
        }
        // Turns the int id into its full package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported at bind time with its id name, instead of surfacing later
        // as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
