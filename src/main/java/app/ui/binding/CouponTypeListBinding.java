/*
 * Binds the views of the activity_coupon_type_list layout to typed final fields: a LinearLayout
 * root holding a tab layout, a view pager and a title bar. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all three are found; otherwise it throws, naming the first id it could not find.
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
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class CouponTypeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout couponGroupFrgTabLayout;

    @NonNull
    public final HackyViewPager couponGroupViewPager;

    @NonNull
    public final TitleBar titleBar;

    private CouponTypeListBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout couponGroupFrgTabLayout,
            @NonNull HackyViewPager couponGroupViewPager, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.couponGroupFrgTabLayout = couponGroupFrgTabLayout;
        this.couponGroupViewPager = couponGroupViewPager;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponTypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, and attaching is done
        // by hand below; with attachToParent true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_coupon_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponTypeListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.coupon_group_frg_tab_layout;
            TabLayout couponGroupFrgTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponGroupFrgTabLayout == null) {
                break missingId;
            }

            id = R.id.coupon_group_view_pager;
            HackyViewPager couponGroupViewPager = ViewBindings.findChildViewById(rootView, id);
            if (couponGroupViewPager == null) {
                break missingId;
            }

            // This id constant comes from a different R class than the other two lookups, so a
            // renamed title bar id has to be checked there too.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new CouponTypeListBinding((LinearLayout) rootView, couponGroupFrgTabLayout,
                    couponGroupViewPager, titleBar);
        }
        // id still holds the failed lookup's constant, so a missing pager gives "Missing required
        // view with ID: <package>:id/coupon_group_view_pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
