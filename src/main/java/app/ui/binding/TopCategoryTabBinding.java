/*
 * Binds the top category bar from layout_top_category_tab: a RelativeLayout with id
 * icon_add_category, a tab layout, and the LinearLayout root. The inflate overloads build the tree
 * and pass it to bind. bind looks up the two children and reuses the root as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class TopCategoryTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout iconAddCategory;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is the same object as rootView, because bind casts the root instead of searching for
     * it.
     */
    @NonNull
    public final LinearLayout container;

    private TopCategoryTabBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout iconAddCategory, @NonNull TabLayout tabLayout,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.iconAddCategory = iconAddCategory;
        this.tabLayout = tabLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params without receiving the view. When attachToParent is true
        // the view is added afterwards, and the binding's root stays the inflated bar.
        View root = inflater.inflate(R.layout.layout_top_category_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopCategoryTabBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // If icon_add_category is missing, the break skips the tab_layout lookup and the message
        // names icon_add_category. tab_layout is reported only when the icon is found and the tab
        // layout is not.
        missingId: {
            id = R.id.icon_add_category;
            RelativeLayout iconAddCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconAddCategory == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // The assignment narrows the result to the imported TabLayout class. A different view
            // class with id tab_layout throws ClassCastException here rather than being reported
            // as missing.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // container needs no lookup. A root that is not a LinearLayout throws
            // ClassCastException here, after both children were found.
            LinearLayout container = (LinearLayout) rootView;

            return new TopCategoryTabBinding((LinearLayout) rootView, iconAddCategory, tabLayout,
                    container);
        }
        // This is reached only through a break. id holds the child that was absent, and the
        // exception names it by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
