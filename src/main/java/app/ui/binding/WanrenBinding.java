/*
 * Wraps the act_wanren layout as typed view references: a header bar, a view pager with an
 * underline indicator, a radio group of four buttons, an ad area and two dividers. inflate builds
 * the tree and hands its root to bind. bind resolves each required child by id in a fixed order
 * and throws on the first one it cannot find. The header is an included layout, so bind turns it
 * into a nested BackBarBinding before the remaining lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

/**
 * The only binding here whose root is a RelativeLayout, so bind casts the root to that type.
 */
public final class WanrenBinding implements ViewBinding {
    /**
     * Exposed through getRoot; its type is the RelativeLayout that bind casts the root to.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Nested binding for the included header; its children are reached as header followed by the
     * nested field name.
     */
    @NonNull
    public final BackBarBinding header;

    @NonNull
    public final UnderlinePageIndicator indicator;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final HackyViewPager pager;

    /**
     * The four radio buttons are separate required fields, so the layout must contain all of rb_1
     * to rb_4 even though they sit inside rgGroup.
     */
    @NonNull
    public final RadioButton rbOne;

    @NonNull
    public final RadioButton rbTwo;

    @NonNull
    public final RadioButton rbThree;

    @NonNull
    public final RadioButton rbFour;

    /**
     * Found by its own id, independent of the buttons, so a layout that keeps the buttons but
     * drops the group still fails in bind.
     */
    @NonNull
    public final RadioGroup rgGroup;

    @NonNull
    public final RelativeLayout rlytAdContainer;

    /**
     * Both dividers are typed as plain View; only their presence matters to the binding.
     */
    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDividerTwo;

    /**
     * Private, so every instance comes from bind with all twelve child views already checked for
     * null.
     */
    private WanrenBinding(@NonNull RelativeLayout rootView, @NonNull BackBarBinding header,
            @NonNull UnderlinePageIndicator indicator, @NonNull ImageView ivAd,
            @NonNull HackyViewPager pager, @NonNull RadioButton rbOne, @NonNull RadioButton rbTwo,
            @NonNull RadioButton rbThree, @NonNull RadioButton rbFour, @NonNull RadioGroup rgGroup,
            @NonNull RelativeLayout rlytAdContainer, @NonNull View vDivider,
            @NonNull View vDividerTwo) {
        this.root = rootView;
        this.header = header;
        this.indicator = indicator;
        this.ivAd = ivAd;
        this.pager = pager;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.rbThree = rbThree;
        this.rbFour = rbFour;
        this.rgGroup = rgGroup;
        this.rlytAdContainer = rlytAdContainer;
        this.vDivider = vDivider;
        this.vDividerTwo = vDividerTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WanrenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens in the next step
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.act_wanren, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WanrenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Bound right after the header lookup succeeds; if a later lookup fails, this nested
            // binding is dropped along with the rest.
            BackBarBinding binding_header = BackBarBinding.bind(header);

            id = com.tanodxyz.itext722g.R.id.indicator;
            UnderlinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.pager;
            HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The buttons are searched from the root, not from rgGroup, and before it, so a
            // missing button is reported even when the group is also missing.
            id = R.id.rb_1;
            RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
            if (rbOne == null) {
                break missingId;
            }

            id = R.id.rb_2;
            RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
            if (rbTwo == null) {
                break missingId;
            }

            id = R.id.rb_3;
            RadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
            if (rbThree == null) {
                break missingId;
            }

            id = R.id.rb_4;
            RadioButton rbFour = ViewBindings.findChildViewById(rootView, id);
            if (rbFour == null) {
                break missingId;
            }

            id = R.id.rg_group;
            RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgGroup == null) {
                break missingId;
            }

            id = R.id.rlyt_ad_container;
            RelativeLayout rlytAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlytAdContainer == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_divider_2;
            View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (vDividerTwo == null) {
                break missingId;
            }

            // Requires the inflated root to be a RelativeLayout; the cast runs only after every
            // lookup has succeeded.
            return new WanrenBinding((RelativeLayout) rootView, binding_header, indicator, ivAd,
                    pager, rbOne, rbTwo, rbThree, rbFour, rgGroup, rlytAdContainer, vDivider,
                    vDividerTwo);
        }
        // With only v_divider_2 missing, every earlier lookup passes and id holds R.id.v_divider_2
        // here, so the message names that divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
