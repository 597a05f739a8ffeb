/*
 * Binds the act_video_player layout to typed final fields. The layout is a RelativeLayout root
 * holding buffering and loading indicators, top and bottom control bars, a seek bar, time and
 * title text views and a VideoView. Both inflate overloads create the tree and hand it to bind.
 * bind performs 23 id lookups in the same order as the constructor's parameters and stops at the
 * first view it cannot find. Only when every lookup succeeds is the binding constructed; otherwise
 * a NullPointerException names the missing id. The fields are public and final, so callers reach
 * each view directly after a single bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The buffering group: a LinearLayout container plus its message text and progress bar, each
     * bound from its own id.
     */
    @NonNull
    public final LinearLayout bufferingIndicator;

    @NonNull
    public final TextView bufferingMsg;

    @NonNull
    public final ProgressBar bufferingProgress;

    @NonNull
    public final RelativeLayout controllerRightLayout;

    /**
     * The four image views are all plain ImageView fields, so nothing in the types tells the back,
     * arrow and play views apart.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDurationArrow;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPlayIcon;

    /**
     * A second ProgressBar, separate from bufferingProgress and bound from pb_loading_progress.
     */
    @NonNull
    public final ProgressBar pbLoadingProgress;

    /**
     * Five RelativeLayout containers bound from the rl_ ids; together with controllerRightLayout
     * and the root, the layout yields seven RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlDurationContainer;

    @NonNull
    public final RelativeLayout rlLoadingContainer;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final SeekBar sbSeekbar;

    /**
     * tvAdvanveTime is bound from the id tv_advanve_time, spelled the same way, so renaming either
     * one means changing both the field and the lookup.
     */
    @NonNull
    public final TextView tvAdvanveTime;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvHorizontalControllerSpeed;

    @NonNull
    public final TextView tvLoadingMsg;

    @NonNull
    public final TextView tvSurplusTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * The only field whose type is the project's own VideoView widget rather than a stock Android
     * view.
     */
    @NonNull
    public final VideoView vvVideoview;

    /**
     * Assigns only. Many parameters share a type: eight TextViews, six RelativeLayouts, four
     * ImageViews and two ProgressBars. Because of that, swapping two arguments here or in bind's
     * call still compiles and silently binds the wrong view.
     */
    private VideoPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bufferingIndicator, @NonNull TextView bufferingMsg,
            @NonNull ProgressBar bufferingProgress,
            @NonNull RelativeLayout controllerRightLayout, @NonNull ImageView ivBack,
            @NonNull ImageView ivDurationArrow, @NonNull ImageView ivPlay,
            @NonNull ImageView ivPlayIcon, @NonNull ProgressBar pbLoadingProgress,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContainer,
            @NonNull RelativeLayout rlDurationContainer,
            @NonNull RelativeLayout rlLoadingContainer, @NonNull RelativeLayout rlTop,
            @NonNull SeekBar sbSeekbar, @NonNull TextView tvAdvanveTime,
            @NonNull TextView tvCurrentTime, @NonNull TextView tvHorizontalControllerSpeed,
            @NonNull TextView tvLoadingMsg, @NonNull TextView tvSurplusTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
            @NonNull VideoView vvVideoview) {
        this.rootView = rootView;
        this.bufferingIndicator = bufferingIndicator;
        this.bufferingMsg = bufferingMsg;
        this.bufferingProgress = bufferingProgress;
        this.controllerRightLayout = controllerRightLayout;
        this.ivBack = ivBack;
        this.ivDurationArrow = ivDurationArrow;
        this.ivPlay = ivPlay;
        this.ivPlayIcon = ivPlayIcon;
        this.pbLoadingProgress = pbLoadingProgress;
        this.rlBottom = rlBottom;
        this.rlContainer = rlContainer;
        this.rlDurationContainer = rlDurationContainer;
        this.rlLoadingContainer = rlLoadingContainer;
        this.rlTop = rlTop;
        this.sbSeekbar = sbSeekbar;
        this.tvAdvanveTime = tvAdvanveTime;
        this.tvCurrentTime = tvCurrentTime;
        this.tvHorizontalControllerSpeed = tvHorizontalControllerSpeed;
        this.tvLoadingMsg = tvLoadingMsg;
        this.tvSurplusTime = tvSurplusTime;
        this.tvTitle = tvTitle;
        this.tvTotalTime = tvTotalTime;
        this.vvVideoview = vvVideoview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attaching happens below, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.act_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Every lookup sets id before searching, so whichever break fires leaves the matching
        // constant behind for the message after the block.
        missingId: {
            id = R.id.buffering_indicator;
            LinearLayout bufferingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bufferingIndicator == null) {
                break missingId;
            }

            id = R.id.buffering_msg;
            TextView bufferingMsg = ViewBindings.findChildViewById(rootView, id);
            if (bufferingMsg == null) {
                break missingId;
            }

            id = R.id.buffering_progress;
            ProgressBar bufferingProgress = ViewBindings.findChildViewById(rootView, id);
            if (bufferingProgress == null) {
                break missingId;
            }

            // This field's name differs from its id, common_controller_right_layout, so a search
            // by field name will not find the id in the layout.
            id = R.id.common_controller_right_layout;
            RelativeLayout controllerRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (controllerRightLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_duration_arrow;
            ImageView ivDurationArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDurationArrow == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.pb_loading_progress;
            ProgressBar pbLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingProgress == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rl_duration_container;
            RelativeLayout rlDurationContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDurationContainer == null) {
                break missingId;
            }

            id = R.id.rl_loading_container;
            RelativeLayout rlLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlLoadingContainer == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            // The seek bar is only looked up here; any listener wiring happens elsewhere, on the
            // public field.
            id = R.id.sb_seekbar;
            SeekBar sbSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (sbSeekbar == null) {
                break missingId;
            }

            id = R.id.tv_advanve_time;
            TextView tvAdvanveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanveTime == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_horizontal_controller_speed;
            TextView tvHorizontalControllerSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalControllerSpeed == null) {
                break missingId;
            }

            id = R.id.tv_loading_msg;
            TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMsg == null) {
                break missingId;
            }

            id = R.id.tv_surplus_time;
            TextView tvSurplusTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplusTime == null) {
                break missingId;
            }

            // This id constant is taken from a different R class than every other lookup, so the
            // title view's id must be checked there when the layout changes.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // The video view is looked up last. If it is missing, the error appears only after all
            // 22 earlier lookups have succeeded.
            id = R.id.vv_videoview;
            VideoView vvVideoview = ViewBindings.findChildViewById(rootView, id);
            if (vvVideoview == null) {
                break missingId;
            }

            // Reached only if none of the 23 checks broke out, so every argument is non-null. The
            // cast assumes the layout's root is a RelativeLayout.
            return new VideoPlayerBinding((RelativeLayout) rootView, bufferingIndicator, bufferingMsg,
                    bufferingProgress, controllerRightLayout, ivBack, ivDurationArrow, ivPlay,
                    ivPlayIcon, pbLoadingProgress, rlBottom, rlContainer, rlDurationContainer,
                    rlLoadingContainer, rlTop, sbSeekbar, tvAdvanveTime, tvCurrentTime,
                    tvHorizontalControllerSpeed, tvLoadingMsg, tvSurplusTime, tvTitle, tvTotalTime,
                    vvVideoview);
        }
        // Example: if every view up to rl_top is found but rl_top is absent, id holds R.id.rl_top.
        // The exception then reads "Missing required view with ID: <package>:id/rl_top".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
