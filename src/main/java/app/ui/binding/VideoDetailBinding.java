/*
 * Binds the act_video_detail layout, a RelativeLayout root that holds a video view with a media
 * controller and container, a background image, a course list with its header, price and buy text
 * views, introduction text, and three divider views. inflate builds the tree unattached, attaches
 * it on request, and calls bind. bind resolves nineteen children in a fixed order inside one
 * labeled block. It stops at the first missing view and throws with that view's resource name. The
 * binding is constructed only when every lookup succeeds, so none of the public final fields is
 * ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.ScrollListView;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

/**
 * Binding for the {@code R.layout.act_video_detail} layout resource.
 */
public final class VideoDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivVideoBg;

    @NonNull
    public final LinearLayout llLvHeader;

    @NonNull
    public final MediaController mcMediacontroller;

    @NonNull
    public final RelativeLayout rlConsult;

    /**
     * Declared as VitamioLayout while bound to the id rl_video_container, so the view with that id
     * must be a VitamioLayout or a subclass of it.
     */
    @NonNull
    public final VitamioLayout rlVideoContainer;

    @NonNull
    public final RelativeLayout rlytBottom;

    @NonNull
    public final ScrollListView slvCourseList;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCourseList;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvOld;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvVideoIntroduce;

    @NonNull
    public final TextView tvVideoIntroduceDetail;

    /**
     * Looked up by the id v_dirver_bottom, whose spelling differs from this field's name. A search
     * for the field's spelling will not find the layout id; the same holds for the middle and top
     * views.
     */
    @NonNull
    public final View vDriverBottom;

    @NonNull
    public final View vDriverMiddle;

    @NonNull
    public final View vDriverTop;

    @NonNull
    public final VideoView vvVideoview;

    /**
     * Takes the root plus nineteen views. Many of them share the TextView or View type, so
     * argument order is not checked by type and must match the call in bind.
     */
    private VideoDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoBg,
            @NonNull LinearLayout llLvHeader, @NonNull MediaController mcMediacontroller,
            @NonNull RelativeLayout rlConsult, @NonNull VitamioLayout rlVideoContainer,
            @NonNull RelativeLayout rlytBottom, @NonNull ScrollListView slvCourseList,
            @NonNull TextView tvBuy, @NonNull TextView tvCourseList, @NonNull TextView tvName,
            @NonNull TextView tvNew, @NonNull TextView tvOld, @NonNull TextView tvPrice,
            @NonNull TextView tvVideoIntroduce, @NonNull TextView tvVideoIntroduceDetail,
            @NonNull View vDriverBottom, @NonNull View vDriverMiddle, @NonNull View vDriverTop,
            @NonNull VideoView vvVideoview) {
        this.rootView = rootView;
        this.ivVideoBg = ivVideoBg;
        this.llLvHeader = llLvHeader;
        this.mcMediacontroller = mcMediacontroller;
        this.rlConsult = rlConsult;
        this.rlVideoContainer = rlVideoContainer;
        this.rlytBottom = rlytBottom;
        this.slvCourseList = slvCourseList;
        this.tvBuy = tvBuy;
        this.tvCourseList = tvCourseList;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvOld = tvOld;
        this.tvPrice = tvPrice;
        this.tvVideoIntroduce = tvVideoIntroduce;
        this.tvVideoIntroduceDetail = tvVideoIntroduceDetail;
        this.vDriverBottom = vDriverBottom;
        this.vDriverMiddle = vDriverMiddle;
        this.vDriverTop = vDriverTop;
        this.vvVideoview = vvVideoview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached so that bind gets the layout root. A true attachToParent
        // with a null parent throws at the addView call below.
        View root = inflater.inflate(R.layout.act_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so at any break the variable names the view
        // that was not found.
        missingId: {
            id = R.id.iv_video_bg;
            ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBg == null) {
                break missingId;
            }

            id = R.id.ll_lv_header;
            LinearLayout llLvHeader = ViewBindings.findChildViewById(rootView, id);
            if (llLvHeader == null) {
                break missingId;
            }

            // MediaController and VideoView come from this app's ijk package, so they are not the
            // platform classes of the same names.
            id = R.id.mc_mediacontroller;
            MediaController mcMediacontroller = ViewBindings.findChildViewById(rootView, id);
            if (mcMediacontroller == null) {
                break missingId;
            }

            id = R.id.rl_consult;
            RelativeLayout rlConsult = ViewBindings.findChildViewById(rootView, id);
            if (rlConsult == null) {
                break missingId;
            }

            // If the container is missing, the lookups after it never run, and only this id is
            // reported even when later views are also absent.
            id = R.id.rl_video_container;
            VitamioLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoContainer == null) {
                break missingId;
            }

            id = R.id.rlyt_bottom;
            RelativeLayout rlytBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlytBottom == null) {
                break missingId;
            }

            id = R.id.slv_course_list;
            ScrollListView slvCourseList = ViewBindings.findChildViewById(rootView, id);
            if (slvCourseList == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_course_list;
            TextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseList == null) {
                break missingId;
            }

            // This id is read from a different R class than its neighbours. The search still runs
            // on this root with that integer value.
            id = com.tanodxyz.itext722g.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_old;
            TextView tvOld = ViewBindings.findChildViewById(rootView, id);
            if (tvOld == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_video_introduce;
            TextView tvVideoIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_video_introduce_detail;
            TextView tvVideoIntroduceDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoIntroduceDetail == null) {
                break missingId;
            }

            // The three divider lookups use the v_dirver_ ids as spelled, and they fill
            // vDriverBottom, vDriverMiddle and vDriverTop in that order.
            id = R.id.v_dirver_bottom;
            View vDriverBottom = ViewBindings.findChildViewById(rootView, id);
            if (vDriverBottom == null) {
                break missingId;
            }

            id = R.id.v_dirver_middle;
            View vDriverMiddle = ViewBindings.findChildViewById(rootView, id);
            if (vDriverMiddle == null) {
                break missingId;
            }

            id = R.id.v_dirver_top;
            View vDriverTop = ViewBindings.findChildViewById(rootView, id);
            if (vDriverTop == null) {
                break missingId;
            }

            // This is the final lookup. Reaching the return below means all nineteen child views
            // were found.
            id = R.id.vv_videoview;
            VideoView vvVideoview = ViewBindings.findChildViewById(rootView, id);
            if (vvVideoview == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root, and this argument list must stay in step with
            // the constructor whenever a view is added to or removed from the layout.
            return new VideoDetailBinding((RelativeLayout) rootView, ivVideoBg, llLvHeader,
                    mcMediacontroller, rlConsult, rlVideoContainer, rlytBottom, slvCourseList,
                    tvBuy, tvCourseList, tvName, tvNew, tvOld, tvPrice, tvVideoIntroduce,
                    tvVideoIntroduceDetail, vDriverBottom, vDriverMiddle, vDriverTop, vvVideoview);
        }
        // For example, if every view through tv_price is found but tv_video_introduce is not, id
        // holds the tv_video_introduce id here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
