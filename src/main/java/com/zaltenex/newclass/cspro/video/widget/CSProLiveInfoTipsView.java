/*
 * Shows a live lesson's name, a state line and a playback button on black, stacked and centred.
 * The constructor builds three centred white TextViews in that order and leaves the view invisible
 * for its owner to reveal. setLiveNode fills them from the node's study plan detail and playback,
 * and the button hands that playback to the listener set through setMIBtnOnClickListener.
 */
package com.zaltenex.newclass.cspro.video.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import node.CSProLiveNodeTask;
import node.CSProNodePlayback;

/**
 * In place of the video for a live lesson: its name and time, whether it is on, over or to come,
 * and, once over with a playback, the button that plays it.
 */
public class CSProLiveInfoTipsView extends LinearLayout {

    public interface ButtonListener {
        void onPlaybackClick(CSProNodePlayback playback);
    }

    private final TextView tvName;
    private final TextView tvState;
    private final TextView btnPlayback;
    private ButtonListener listener;
    private CSProLiveNodeTask liveNode;

    public CSProLiveInfoTipsView(int secondCategoryId, int categoryId, int goodsId, int productId, long buyOrderId, Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF000000);
        tvName = addText(context);
        tvState = addText(context);
        btnPlayback = addText(context);
        btnPlayback.setText("\u89c2\u770b\u56de\u653e");
        // The node is read at click time, so the latest setLiveNode counts; with no listener or no
        // playback the tap does nothing.
        btnPlayback.setOnClickListener(v -> {
            CSProNodePlayback playback = liveNode == null ? null : liveNode.getPlayback();
            if (listener != null && playback != null) {
                listener.onPlaybackClick(playback);
            }
        });
        setVisibility(INVISIBLE);
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        return textView;
    }

    public void setMIBtnOnClickListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * liveNode must not be null, since its detail is read at once; it is also kept for the button.
     */
    public void setLiveNode(CSProLiveNodeTask liveNode) {
        this.liveNode = liveNode;
        tvName.setText(liveNode.getStudyPlanDetail().getObjName());
        CSProResourceLiveInfo info = liveNode.getStudyPlanDetail().getResourceLive();
        boolean hasPlayback = liveNode.getPlayback() != null;
        // The branches run in order: no live info leaves the state blank; between start and end it
        // shows the live text; past the end the text depends on whether a playback exists;
        // otherwise it names the start time. Being live is tested before being over.
        if (info == null) {
            tvState.setText("");
        } else if (LiveTimeUtils.isLiving(info.getStartTime(), info.getEndTime())) {
            tvState.setText("\u76f4\u64ad\u4e2d");
        } else if (LiveTimeUtils.isEnded(info.getEndTime())) {
            tvState.setText(hasPlayback ? "\u76f4\u64ad\u5df2\u7ed3\u675f" : "\u76f4\u64ad\u5df2\u7ed3\u675f\uff0c\u56de\u653e\u751f\u6210\u4e2d");
        } else {
            // The start time, in milliseconds, is shown as month-day hour:minute in the device's
            // time zone.
            String start = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getStartTime()));
            tvState.setText("\u76f4\u64ad\u5c06\u4e8e" + start + "\u5f00\u59cb");
        }
        // GONE rather than INVISIBLE, so the column closes up when there is no playback.
        btnPlayback.setVisibility(hasPlayback ? VISIBLE : GONE);
    }
}
