/*
 * Binds the activity_common_viewpager layout, a LinearLayout root holding a view pager, a divider
 * view, a tab layout and a title bar. inflate creates the tree detached and adds it to the parent
 * only when asked, then calls bind. bind resolves the four children in order and stops at the
 * first one that is missing, throwing a NullPointerException that names its resource. Callers
 * reach the views through the public final fields, and reach the root through getRoot.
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
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Binding for the {@code R.layout.activity_common_viewpager} layout resource.
 */
public final class CommonViewPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HackyViewPager viewPager;

    @NonNull
    public final View ivLine;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    private CommonViewPagerBinding(@NonNull LinearLayout rootView,
            @NonNull HackyViewPager viewPager, @NonNull View ivLine, @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.ivLine = ivLine;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so the root view itself is returned; the
        // attachment step below is done separately.
        View root = inflater.inflate(R.layout.activity_common_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewPagerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every missing-view case share the single throw at the end. The id
        // variable records which lookup failed.
        missingId: {
            id = R.id.common_view_pager;
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.iv_line;
            View ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // This id comes from a different R class than the other three. The lookup still
            // searches this root for whatever integer that constant holds.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here instead of returning a binding.
            return new CommonViewPagerBinding((LinearLayout) rootView, viewPager, ivLine, tabLayout,
                    titleBar);
        }
        // For example, if the tab layout is absent, id still holds the tab_layout id when control
        // reaches this line, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
