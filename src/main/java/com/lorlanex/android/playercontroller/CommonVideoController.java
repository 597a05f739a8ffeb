package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;

/**
 * A course video controller with danmaku controls: show or hide the danmaku, switch sending on,
 * send one, and clear the screen; a seek tells the danmaku where the video now is.
 */
public class CommonVideoController extends CourseDetailMediaController {

    /** Told of the controller's danmaku controls. */
    public interface BarrageListener {
        void onBarrageVisibleChanged(boolean visible);

        void onSeek(long positionSec);

        void onBarrageSwitch(boolean barrageShown);

        void onSendClick();

        void onClearBarrage();
    }

    protected final LinearLayout barrageBar;
    private BarrageListener barrageListener;
    private boolean barrageOn = true;

    public CommonVideoController(Context context) {
        super(context);
        barrageBar = new LinearLayout(context);
        barrageBar.setOrientation(LinearLayout.HORIZONTAL);
        addButton(barrageBar, "\u5f39\u5e55\u5f00", v -> {
            barrageOn = !barrageOn;
            ((TextView) v).setText(barrageOn ? "\u5f39\u5e55\u5f00" : "\u5f39\u5e55\u5173");
            if (barrageListener != null) {
                barrageListener.onBarrageVisibleChanged(barrageOn);
                barrageListener.onBarrageSwitch(barrageOn);
            }
        });
        addButton(barrageBar, "\u53d1\u5f39\u5e55", v -> {
            if (barrageListener != null) {
                barrageListener.onSendClick();
            }
        });
        addButton(barrageBar, "\u6e05\u5c4f", v -> {
            if (barrageListener != null) {
                barrageListener.onClearBarrage();
            }
        });
        barrageBar.setVisibility(GONE);
        ((LinearLayout) findViewById(R.id.layout_bottom_bar)).addView(barrageBar);
    }

    /** A text button added to the bar. */
    protected TextView addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    public void setBarrageListener(BarrageListener listener) {
        barrageListener = listener;
    }

    /** Whether the course offers danmaku; without it the controls are hidden. */
    public void showBarrageView(boolean show) {
        barrageBar.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void seekTo(long newProgress) {
        super.seekTo(newProgress);
        if (barrageListener != null) {
            barrageListener.onSeek(newProgress / 1000L);
        }
    }
}
