/*
 * Binds the test-prediction screen, a ConstraintLayout root containing tabLayout, tabView, pager,
 * titleBar, loadingStatusView, layoutTips, the CanvasClipConst canvasLayout, the RelativeLayout
 * iconAddCategory, and tv1 to tv3. inflate builds the tree detached, optionally attaches it, and
 * delegates to bind. bind resolves all eleven children in order and throws on the first missing
 * one, naming its resource. Once built, the binding exposes only these final references and the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class TestPredictionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A RelativeLayout bound from icon_add_category; it is a layout, not an ImageView, so only
     * ViewGroup operations apply.
     */
    @NonNull
    public final RelativeLayout iconAddCategory;

    /**
     * Bound from R.id.layout1, so the field name does not match the layout ID.
     */
    @NonNull
    public final CanvasClipConst canvasLayout;

    @NonNull
    public final ConstraintLayout layoutTips;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * An ImageView even though its name starts with tv; tv2 is a MediumBoldTextView and tv3 a
     * TextView, so the three need different setters.
     */
    @NonNull
    public final ImageView tv1;

    @NonNull
    public final MediumBoldTextView tv2;

    @NonNull
    public final TextView tv3;

    private TestPredictionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout iconAddCategory, @NonNull CanvasClipConst canvasLayout,
            @NonNull ConstraintLayout layoutTips, @NonNull LoadingDataStatusView loadingStatusView,
            @NonNull HackyViewPager pager, @NonNull TabLayout tabLayout,
            @NonNull LinearLayout tabView, @NonNull TitleBar titleBar, @NonNull ImageView tv1,
            @NonNull MediumBoldTextView tv2, @NonNull TextView tv3) {
        this.rootView = rootView;
        this.iconAddCategory = iconAddCategory;
        this.canvasLayout = canvasLayout;
        this.layoutTips = layoutTips;
        this.loadingStatusView = loadingStatusView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tabView = tabView;
        this.titleBar = titleBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestPredictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestPredictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new ConstraintLayout is what gets bound;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.act_test_prediction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestPredictionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Each miss breaks to the shared throw. For example, if tab_view is absent, the six
        // lookups before it succeed, id is R.id.tab_view, and title_bar and later IDs are never
        // searched.
        missingId: {
            id = R.id.icon_add_category;
            RelativeLayout iconAddCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconAddCategory == null) {
                break missingId;
            }

            id = R.id.layout1;
            CanvasClipConst canvasLayout = ViewBindings.findChildViewById(rootView, id);
            if (canvasLayout == null) {
                break missingId;
            }

            id = R.id.layout_tips;
            ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutTips == null) {
                break missingId;
            }

            id = R.id.loading_status_view;
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            id = R.id.pager;
            HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_view;
            LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            // The title bar ID comes from a library R class; the lookup matches whichever view
            // here carries that resource ID.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv1;
            ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            MediumBoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new TestPredictionBinding((ConstraintLayout) rootView, iconAddCategory,
                    canvasLayout, layoutTips, loadingStatusView, pager, tabLayout, tabView, titleBar,
                    tv1, tv2, tv3);
        }
        // id holds the missing ID, because each failure breaks out before id is reassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
