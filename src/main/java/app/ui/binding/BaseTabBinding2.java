/*
 * Binds the views of a tabbed screen layout to typed fields: an add-category area, a header icon,
 * a pager, a status-bar spacer, a tab strip, a tab container and a title bar. inflate creates the
 * tree detached, adds it to the parent if asked, and passes the root to bind. bind looks up seven
 * descendants in order and throws on the first missing one, naming its resource. contentLayout is
 * not looked up; it is the root RelativeLayout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;

public final class BaseTabBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout addCategoryLayout;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final HackyViewPager pager;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final StatusBarSeatView statusBarSeatView;
    @NonNull
    public final com.lorlanex.android.platform.widgets.tabLayout.TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabView;
    @NonNull
    public final TitleBar titleBar;
    
    
    /**
     * Called only from bind, once all seven lookups have succeeded.
     */
    private BaseTabBinding2(
        @NonNull
        RelativeLayout root,
        @NonNull
        RelativeLayout addCategoryLayout,
        @NonNull
        ImageView headerIcon,
        @NonNull
        HackyViewPager pager,
        @NonNull
        RelativeLayout contentLayout,
        @NonNull
        StatusBarSeatView statusBarSeatView,
        @NonNull
        com.lorlanex.android.platform.widgets.tabLayout.TabLayout tabLayout,
        @NonNull
        LinearLayout tabView,
        @NonNull
        TitleBar titleBar
    ) {
        this.root = root;
        this.addCategoryLayout = addCategoryLayout;
        this.headerIcon = headerIcon;
        this.pager = pager;
        this.contentLayout = contentLayout;
        this.statusBarSeatView = statusBarSeatView;
        this.tabLayout = tabLayout;
        this.tabView = tabView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static BaseTabBinding2 bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the code after this block with id still naming the view that
        // was not found; success returns from inside the block.
        missingId: {
            id = R.id.icon_add_category;
            RelativeLayout addCategoryLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addCategoryLayout == null) {
                break missingId;
            }
    
            id = R.id.iv_header;
            ImageView headerIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }
    
            id = R.id.pager;
            HackyViewPager pager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
    
            // Cast here so it can be passed as contentLayout. Because this runs before the
            // remaining lookups, a root that is not a RelativeLayout fails with ClassCastException
            // even when later views are also missing.
            RelativeLayout root = (RelativeLayout) rootView;
    
            id = R.id.status_bar_seat_view;
            StatusBarSeatView statusBarSeatView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusBarSeatView == null) {
                break missingId;
            }
    
            id = R.id.tab_layout;
            com.lorlanex.android.platform.widgets.tabLayout.TabLayout tabLayout =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
    
            id = R.id.tab_view;
            LinearLayout tabView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }
    
            // This ID constant is read from a different R class than the others, so the lookup
            // succeeds only if the inflated layout gives its title bar that same int value.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
    
            // The first and fifth arguments are the same view, which becomes both root and
            // contentLayout.
            return new BaseTabBinding2((RelativeLayout) rootView, addCategoryLayout, headerIcon,
                pager, root, statusBarSeatView, tabLayout, tabView, titleBar);
        }
        // Turns the int ID into its full resource name for the message; this throws
        // Resources.NotFoundException if the ID is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaseTabBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTabBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params; attachment happens
        // below.
        View root = inflater.inflate(R.layout.act_base_tab_new, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
        
}
