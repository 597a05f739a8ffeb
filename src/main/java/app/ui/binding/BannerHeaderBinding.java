/*
 * Wraps the view tree inflated from layout_banner_header, a RelativeLayout root holding a
 * LooperCircleIndicator and a LoopViewPager, in one object whose fields give direct access to
 * those two children. Both inflate overloads inflate the layout and then pass the root to bind.
 * bind can also be called on a view tree that was inflated elsewhere. It looks up each child by id
 * and builds the object only when every child is found.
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
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;

public final class BannerHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LooperCircleIndicator homeIndicator;

    @NonNull
    public final LoopViewPager lvpAdvertise;

    /**
     * Private, so instances come only from bind, which has already checked both children for null;
     * the public final fields are therefore always set to real views.
     */
    private BannerHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull LooperCircleIndicator homeIndicator, @NonNull LoopViewPager lvpAdvertise) {
        this.rootView = rootView;
        this.homeIndicator = homeIndicator;
        this.lvpAdvertise = lvpAdvertise;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to generate layout params from, so the
        // width and height declared on the layout's root are not applied until some caller adds
        // the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. The parent is used only to build layout params. If attachToParent is true
        // with a null parent, the addView call throws.
        View root = inflater.inflate(R.layout.layout_banner_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerHeaderBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id to the exception below.
        int id;
        missingId: {
            id = R.id.home_indicator;
            LooperCircleIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (homeIndicator == null) {
                break missingId;
            }

            id = R.id.lvp_advertise;
            LoopViewPager lvpAdvertise = ViewBindings.findChildViewById(rootView, id);
            if (lvpAdvertise == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // RelativeLayout, for example the root of a different layout.
            return new BannerHeaderBinding((RelativeLayout) rootView, homeIndicator, lvpAdvertise);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
