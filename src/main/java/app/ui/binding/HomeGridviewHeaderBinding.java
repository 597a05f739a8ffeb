/*
 * Binds the home_gridview_header layout, whose root is a LinearLayout, to a holder with one final
 * field per required child. inflate creates the tree and calls bind. bind looks up eleven children
 * by id, in the same order as the fields, and either returns the filled holder or throws with the
 * name of the first id it could not find. No shared state is kept beyond the fields set once in
 * the constructor.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.ArcProgress;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;

/**
 * Only bind creates instances, because the constructor is private; a binding belongs to exactly
 * one inflated or supplied tree.
 */
public final class HomeGridviewHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ArcProgress arcProgress;
    @NonNull
    public final ImageView ivBannerClose;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final LoopViewPager lvpAdvertise;
    @NonNull
    public final RelativeLayout rlLoopContainer;
    @NonNull
    public final RelativeLayout rlytHomePanel;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvAnsweredNum;
    /**
     * A TextView distinct from arcProgress above; the two are looked up under separate ids.
     */
    @NonNull
    public final TextView tvArcprogress;
    @NonNull
    public final TextView tvExercisedDay;
    @NonNull
    public final TextView tvSuffix;
    /**
     * Set by casting the bound view to LinearLayout, so bind succeeds only for a tree whose top
     * view is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Eight of the parameters are TextView or ImageView pairs of the same type, so argument order
     * in bind must match this list exactly; the compiler would not flag a swap.
     */
    private HomeGridviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ArcProgress arcProgress,
            @NonNull ImageView ivBannerClose, @NonNull ImageView ivFace,
            @NonNull LoopViewPager lvpAdvertise, @NonNull RelativeLayout rlLoopContainer,
            @NonNull RelativeLayout rlytHomePanel, @NonNull TextView tvAccuracy,
            @NonNull TextView tvAnsweredNum, @NonNull TextView tvArcprogress,
            @NonNull TextView tvExercisedDay, @NonNull TextView tvSuffix) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.ivBannerClose = ivBannerClose;
        this.ivFace = ivFace;
        this.lvpAdvertise = lvpAdvertise;
        this.rlLoopContainer = rlLoopContainer;
        this.rlytHomePanel = rlytHomePanel;
        this.tvAccuracy = tvAccuracy;
        this.tvAnsweredNum = tvAnsweredNum;
        this.tvArcprogress = tvArcprogress;
        this.tvExercisedDay = tvExercisedDay;
        this.tvSuffix = tvSuffix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGridviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; layout params from a container are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeGridviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can produce matching layout params; attachment is
        // done separately below.
        View root = inflater.inflate(R.layout.home_gridview_header, parent, false);
        // Attaching happens before bind, so a failing bind leaves the new view already inside
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGridviewHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives a single exit for every failed lookup. For example, if
        // arc_progress, iv_banner_close and iv_face are found but lvp_advertise is missing, the
        // fourth check breaks out and id holds lvp_advertise.
        missingId: {
            id = R.id.arc_progress;
            ArcProgress arcProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.id.iv_banner_close;
            ImageView ivBannerClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBannerClose == null) {
                break missingId;
            }

            id = R.id.iv_face;
            ImageView ivFace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.lvp_advertise;
            LoopViewPager lvpAdvertise = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lvpAdvertise == null) {
                break missingId;
            }

            id = R.id.rl_loop_container;
            RelativeLayout rlLoopContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlLoopContainer == null) {
                break missingId;
            }

            id = R.id.rlyt_home_panel;
            RelativeLayout rlytHomePanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlytHomePanel == null) {
                break missingId;
            }

            id = R.id.tv_accuracy;
            TextView tvAccuracy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy == null) {
                break missingId;
            }

            id = R.id.tv_answered_num;
            TextView tvAnsweredNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAnsweredNum == null) {
                break missingId;
            }

            id = R.id.tv_arcprogress;
            TextView tvArcprogress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvArcprogress == null) {
                break missingId;
            }

            id = R.id.tv_exercised_day;
            TextView tvExercisedDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExercisedDay == null) {
                break missingId;
            }

            id = R.id.tv_suffix;
            TextView tvSuffix = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSuffix == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The LinearLayout cast throws
            // ClassCastException if the root is of another type.
            return new HomeGridviewHeaderBinding((LinearLayout) rootView, arcProgress, ivBannerClose,
                                                ivFace, lvpAdvertise, rlLoopContainer, rlytHomePanel, tvAccuracy,
                                                tvAnsweredNum, tvArcprogress, tvExercisedDay, tvSuffix);
        }
        // Builds the readable package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
