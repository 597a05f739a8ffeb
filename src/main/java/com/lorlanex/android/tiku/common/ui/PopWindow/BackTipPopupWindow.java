/*
 * Builds a themed two-button prompt view with a warning line, a message line, dividers and
 * cancel/save buttons. The constructor runs init, which inflates the layout into this view, caches
 * the child views, wires both button clicks and then applies theme colors. Each click is forwarded
 * to the delegate set through setDelegate, if there is one, and is then reported to the Sensors
 * Data click tracker. Callers can change the save label and the message text after construction.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.beizi.fusion.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BackTipPopupWindow extends RelativeLayout implements ThemeAware {

    private TextView btn_cancel;
    private TextView btn_save;

    private TextView tv_warn;
    private TextView tv_message;

    private View v_divider;

    private LinearLayout ll_container;

    private View v_divider_vitical;

    /**
     * Receives button clicks; while it is null, a click is only tracked and causes no other
     * action.
     */
    private BackTipPopupWindowDelegate delegate;

    public BackTipPopupWindow(Context context) {
        super(context);

        init(context);
    }

    /**
     * Caches child views from the given root; init calls it before initView and applyTheme, both
     * of which dereference these fields.
     */
    private void bindView(View view) {
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);

        tv_warn = (TextView) view.findViewById(com.android.tiku.fireman.R.id.tv_warn);
        tv_message = (TextView) view.findViewById(com.tanodxyz.itext722g.R.id.tv_message);

        btn_cancel = (TextView) view.findViewById(com.android.tiku.fireman.R.id.btn_cancel);
        btn_save = (TextView) view.findViewById(com.android.tiku.fireman.R.id.btn_save);

        v_divider = (View) view.findViewById(com.android.tiku.fireman.R.id.v_divider);
        v_divider_vitical = (View) view.findViewById(com.android.tiku.fireman.R.id.v_divider_vitical);
    }


    /**
     * Must run after bindView, because it sets listeners on btn_cancel and btn_save straight away;
     * the closing bindView call looks the same views up again from this layout.
     */
    private void initView() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The delegate is read at click time, so setDelegate may be called after
                // construction, and a later call replaces the earlier delegate.
                if (delegate != null) {
                    delegate.onCancelClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (delegate != null) {
                    delegate.onSaveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        bindView(this);
    }

    /**
     * Colors come from the shared ThemePlugin singleton, and the chained calls rely on
     * setTextColorRes returning the plugin so the same button also gets its background. Cancel
     * text uses the rest color and save text uses the button color, over the same selector
     * background.
     */
    @Override
    public void applyTheme() {
        getThemePlugin().setBackgroundRes(ll_container, com.android.tiku.fireman.R.drawable.shape_popup_window);
        getThemePlugin().setTextColorRes(tv_warn, com.android.tiku.fireman.R.color.question_bar_stop_time_rest_text_color);
        // 文字提示
        getThemePlugin().setTextColorRes(tv_message, com.android.tiku.fireman.R.color.question_bar_stop_time_rest_text_color);
        // 分割线
        getThemePlugin().setBackgroundRes(v_divider, com.android.tiku.fireman.R.color.question_bar_stop_time_dirver_color);
        getThemePlugin().setBackgroundRes(v_divider_vitical, com.android.tiku.fireman.R.color.question_bar_stop_time_dirver_color);
        getThemePlugin().setTextColorRes(btn_cancel, com.android.tiku.fireman.R.color.question_bar_stop_time_rest_text_color)
                .setBackgroundRes(btn_cancel, com.android.tiku.fireman.R.drawable.selector_save_text_view);
        getThemePlugin().setTextColorRes(btn_save, com.android.tiku.fireman.R.color.question_bar_stop_time_btn_text_color)
                .setBackgroundRes(btn_save, com.android.tiku.fireman.R.drawable.selector_save_text_view);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * Theming is always reported as enabled for this view.
     */
    @Override
    public boolean isThemeEnable() {
        return true;
    }

    protected void init(Context context) {
        // With attachToRoot set to true, the inflated children go inside this RelativeLayout,
        // which is why bindView(this) can find them.
        LayoutInflater.from(context).inflate(com.android.tiku.fireman.R.layout.view_back_tip_popwindow, this, true);

        bindView(this);

        initView();

        applyTheme();
    }

    public void setDelegate(BackTipPopupWindowDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Sets the save label from a string resource id; the overload below takes literal text
     * instead.
     */
    public void setSaveBtnText(@StringRes int resid) {
        btn_save.setText(resid);
    }

    public void setSaveBtnText(CharSequence text) {
        btn_save.setText(text);
    }

    /**
     * 更改提示内容
     */
    public void setTipContent(String message) {
        // Replaces the whole message line with the given text.
        tv_message.setText(message);
    }

    public interface BackTipPopupWindowDelegate {
        void onCancelClick();

        void onSaveClick();
    }
}
