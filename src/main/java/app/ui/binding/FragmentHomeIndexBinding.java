/*
 * Wraps an inflated R.layout.fragment_home_index tree and holds typed references to its root
 * ConstraintLayout and fourteen required children. These include a countdown LinearLayout, title
 * texts, logo and category icons, an ActivityImageViewV2, a HackyViewPager with its TabLayout, and
 * several CanvasView background and shadow layers. The inflate overloads build the tree and pass
 * its root to bind. bind resolves every child by id in a fixed sequence before it calls the
 * private constructor, so a binding is only returned when all fourteen views exist. The first
 * absent id stops the sequence and is reported by resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.ActivityImageViewV2;

/**
 * The binding caches view references only; it keeps no other state and does not act on the views.
 */
public final class FragmentHomeIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout countDownLayout;

    @NonNull
    public final TextView homeTitleText;

    @NonNull
    public final ImageView iconAddCategory;

    @NonNull
    public final ActivityImageViewV2 ivGuideLine;

    @NonNull
    public final ImageView ivLogo;

    /**
     * pager and tabLayout are separate fields; nothing in this binding links them, so any pairing
     * happens in the code that uses it.
     */
    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MediumBoldTextView tvCountDownDay;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final CanvasView viewShadowBg;

    @NonNull
    public final CanvasView viewShadowBg2;

    @NonNull
    public final CanvasView viewShadowBottomBg;

    @NonNull
    public final View viewTabLayoutTop;

    @NonNull
    public final CanvasView viewWhiteBg;

    /**
     * Fifteen arguments are stored unchanged; the order matches the lookup order in bind, plus the
     * root first.
     */
    private FragmentHomeIndexBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout countDownLayout, @NonNull TextView homeTitleText,
            @NonNull ImageView iconAddCategory, @NonNull ActivityImageViewV2 ivGuideLine,
            @NonNull ImageView ivLogo, @NonNull HackyViewPager pager, @NonNull TabLayout tabLayout,
            @NonNull MediumBoldTextView tvCountDownDay, @NonNull MediumBoldTextView tvTitle,
            @NonNull CanvasView viewShadowBg, @NonNull CanvasView viewShadowBg2,
            @NonNull CanvasView viewShadowBottomBg, @NonNull View viewTabLayoutTop,
            @NonNull CanvasView viewWhiteBg) {
        this.root = root;
        this.countDownLayout = countDownLayout;
        this.homeTitleText = homeTitleText;
        this.iconAddCategory = iconAddCategory;
        this.ivGuideLine = ivGuideLine;
        this.ivLogo = ivLogo;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tvCountDownDay = tvCountDownDay;
        this.tvTitle = tvTitle;
        this.viewShadowBg = viewShadowBg;
        this.viewShadowBg2 = viewShadowBg2;
        this.viewShadowBottomBg = viewShadowBottomBg;
        this.viewTabLayoutTop = viewTabLayoutTop;
        this.viewWhiteBg = viewWhiteBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes in the XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here even when parent is given, so the parent only supplies
        // LayoutParams; attaching is done explicitly below, and only then is a non-null parent
        // required.
        View root = inflater.inflate(R.layout.fragment_home_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeIndexBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.count_down_layout;
            // A view found under this id but of a class other than LinearLayout throws
            // ClassCastException on the assignment, not the NullPointerException below.
            LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countDownLayout == null) {
                break missingId;
            }

            // This id is camelCase, unlike the snake_case ids around it, and the lookup uses it
            // exactly as declared.
            id = R.id.homeTitleText;
            TextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleText == null) {
                break missingId;
            }

            id = R.id.icon_add_category;
            ImageView iconAddCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconAddCategory == null) {
                break missingId;
            }

            id = R.id.iv_guide_line;
            ActivityImageViewV2 ivGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideLine == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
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

            id = R.id.tv_count_down_day;
            MediumBoldTextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownDay == null) {
                break missingId;
            }

            // tv_title is taken from another package's R class rather than the app's R, so the
            // layout's title view must use that id.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_shadow_bg;
            CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBg == null) {
                break missingId;
            }

            // view_shadow_bg_2 is a distinct id from view_shadow_bg; each is looked up and checked
            // on its own.
            id = R.id.view_shadow_bg_2;
            CanvasView viewShadowBg2 = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBg2 == null) {
                break missingId;
            }

            id = R.id.view_shadow_bottom_bg;
            CanvasView viewShadowBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBottomBg == null) {
                break missingId;
            }

            id = R.id.view_tab_layout_top;
            // Declared as plain View, so this lookup can fail only when the id is absent.
            View viewTabLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTabLayoutTop == null) {
                break missingId;
            }

            id = R.id.view_white_bg;
            CanvasView viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
            if (viewWhiteBg == null) {
                break missingId;
            }

            // Reached only after all fourteen checks pass; the root is cast to ConstraintLayout
            // here and throws ClassCastException if it is another type.
            return new FragmentHomeIndexBinding((ConstraintLayout) rootView, countDownLayout,
                    homeTitleText, iconAddCategory, ivGuideLine, ivLogo, pager, tabLayout,
                    tvCountDownDay, tvTitle, viewShadowBg, viewShadowBg2, viewShadowBottomBg,
                    viewTabLayoutTop, viewWhiteBg);
        }
        // id holds the failing lookup; for example, with the first four children present but
        // iv_logo absent, id is R.id.iv_logo and the message gives that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
