/*
 * Shows a pause overlay with a message and a continue button. init darkens the whole view, centres
 * the inflated content and registers this view as the button's click listener. A click hides the
 * overlay, forwards the event to the OnContinueClickListener if one is set, and reports the click
 * to the analytics helper. The theme colours for the content box and both texts come only from
 * applyTheme, which init does not call.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TipsPauseView extends LinearLayout implements View.OnClickListener, ThemeAware {

    private OnContinueClickListener mOnContinueClickListener;

    public interface OnContinueClickListener {
        void onContinueClick(View view);
    }

    private LinearLayout mContent;
    private TextView mTvPause;
    private TextView mTvContinue;

    public TipsPauseView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Alpha 176 of 255 gives black at about 69 percent opacity, which dims whatever lies
        // behind the overlay.
        setBackgroundColor(Color.argb(176, 0, 0, 0));
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_stop_time, this, true);
        mContent = findViewById(R.id.ll_stop_time_bg);
        mTvPause = findViewById(R.id.tv_rest_text);
        mTvContinue = findViewById(R.id.stop_time_btn);
        mTvContinue.setOnClickListener(this);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().setBackgroundRes(mContent, R.drawable.shape_popup_window);
        getThemePlugin().setTextColorRes(mTvPause, R.color.stop_time);
        getThemePlugin().setTextColorRes(mTvContinue, R.color.continue_txt);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The overlay is hidden first, so it closes even when no listener is set.
        setVisibility(GONE);
        int i = v.getId();
        // init registers only the continue button, but this id check still keeps clicks from any
        // other view from reaching the callback.
        if (i == R.id.stop_time_btn) {
            if (mOnContinueClickListener != null) {
                mOnContinueClickListener.onContinueClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setMessage(CharSequence message) {
        mTvPause.setText(message);
    }

    /**
     * Pass null to stop forwarding clicks. The overlay still hides itself when the button is
     * clicked.
     */
    public void setOnContinueClickListener(OnContinueClickListener v) {
        mOnContinueClickListener = v;
    }

    public TipsPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipsPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
