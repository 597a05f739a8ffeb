/*
 * Shows a themed collect notice panel. The constructor inflates its layout into this view, caches
 * the background container and the text view, and applies the theme's background drawable and text
 * color at once. The class sets no text itself, so the message is whatever the layout holds.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class CollectCancelPopupWindow extends RelativeLayout implements ThemeAware {

    private TextView tv_collect_text;
    private LinearLayout ll_collect_bg;

    public CollectCancelPopupWindow(Context context) {
        super(context);

        init(context);
    }


    private void bindView(View view) {
        ll_collect_bg = (LinearLayout) view.findViewById(R.id.ll_collect_bg);
        tv_collect_text = (TextView) view.findViewById(R.id.tv_collect_text);
    }

    @Override
    public void applyTheme() {
        getThemePlugin().setBackgroundRes(ll_collect_bg, R.drawable.shape_collect_window);
        getThemePlugin().setTextColorRes(tv_collect_text, R.color.question_setting_collect_success_text_color);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        // Theming is always reported as enabled.
        return true;
    }

    protected void init(Context context) {
        // Inflating with attachToRoot true returns this view itself, so bindView searches this
        // layout's children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_collect_cancel, this, true);
        bindView(contentView);
        applyTheme();
    }
}
