/*
 * Binds a settings layout under a LinearLayout root: three SwitchCompat toggles, a TitleBar and
 * six TextViews. inflate delegates to inflateAndAttach, which inflates the layout resource and
 * calls bind. bind resolves the ten children in field order (switches, then the title bar, then
 * the texts) and builds the binding only after every lookup succeeds. The first missing child
 * aborts binding with a NullPointerException naming it. The class only exposes the views; reading
 * or reacting to switch state is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class PrivacySettingBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each switch field refers to the view found in this binding's tree, so its checked state
     * reflects whatever the caller has set on that view.
     */
    @NonNull
    public final SwitchCompat switchAd;

    @NonNull
    public final SwitchCompat switchCloseAd;

    @NonNull
    public final SwitchCompat switchRecommend;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvItemAdSubtitle;

    @NonNull
    public final TextView tvItemAdTitle;

    @NonNull
    public final TextView tvItemCloseAdSubtitle;

    @NonNull
    public final TextView tvItemCloseAdTitle;

    @NonNull
    public final TextView tvItemRecommendSubtitle;

    @NonNull
    public final TextView tvItemRecommendTitle;

    /**
     * Private, so only bind creates instances, and only with the ten children it has already found
     * non-null.
     */
    private PrivacySettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchAd,
            @NonNull SwitchCompat switchCloseAd, @NonNull SwitchCompat switchRecommend,
            @NonNull TitleBar titleBar, @NonNull TextView tvItemAdSubtitle,
            @NonNull TextView tvItemAdTitle, @NonNull TextView tvItemCloseAdSubtitle,
            @NonNull TextView tvItemCloseAdTitle, @NonNull TextView tvItemRecommendSubtitle,
            @NonNull TextView tvItemRecommendTitle) {
        this.rootView = rootView;
        this.switchAd = switchAd;
        this.switchCloseAd = switchCloseAd;
        this.switchRecommend = switchRecommend;
        this.titleBar = titleBar;
        this.tvItemAdSubtitle = tvItemAdSubtitle;
        this.tvItemAdTitle = tvItemAdTitle;
        this.tvItemCloseAdSubtitle = tvItemCloseAdSubtitle;
        this.tvItemCloseAdTitle = tvItemCloseAdTitle;
        this.tvItemRecommendSubtitle = tvItemRecommendSubtitle;
        this.tvItemRecommendTitle = tvItemRecommendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static PrivacySettingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but the inflater does not attach it;
        // that is decided below.
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // First in the lookup order, so a layout missing several children reports switch_ad if
            // it is among them.
            id = R.id.switch_ad;
            SwitchCompat switchAd = ViewBindings.findChildViewById(rootView, id);
            if (switchAd == null) {
                break missingId;
            }

            id = R.id.switch_close_ad;
            SwitchCompat switchCloseAd = ViewBindings.findChildViewById(rootView, id);
            if (switchCloseAd == null) {
                break missingId;
            }

            id = R.id.switch_recommend;
            SwitchCompat switchRecommend = ViewBindings.findChildViewById(rootView, id);
            if (switchRecommend == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            // The title bar is found by id and cast on assignment; a view of another class at this
            // id throws ClassCastException.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_item_ad_subtitle;
            // The six text lookups follow the same pattern, and each one runs only if every
            // earlier lookup succeeded.
            TextView tvItemAdSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAdSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_item_ad_title;
            TextView tvItemAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAdTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_close_ad_subtitle;
            TextView tvItemCloseAdSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCloseAdSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_item_close_ad_title;
            TextView tvItemCloseAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCloseAdTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_recommend_subtitle;
            TextView tvItemRecommendSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemRecommendSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_item_recommend_title;
            TextView tvItemRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemRecommendTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new PrivacySettingBinding((LinearLayout) rootView, switchAd, switchCloseAd,
                    switchRecommend, titleBar, tvItemAdSubtitle, tvItemAdTitle,
                    tvItemCloseAdSubtitle, tvItemCloseAdTitle, tvItemRecommendSubtitle,
                    tvItemRecommendTitle);
        }
        // For example, if only the last text is missing, id holds tv_item_recommend_title and the
        // message ends in id/tv_item_recommend_title.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, so it always identifies a
        // single missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
