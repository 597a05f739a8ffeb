/*
 * Shows a themed collect notice in one of two states chosen by addOrDelete. The constructor only
 * inflates the layout and caches the views. The state's icon and text, the background and the text
 * color are applied only when setAddOrDelete calls applyTheme. Each later applyTheme call sets the
 * icon and string for the current state and applies the background and text color again.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class CollectPopupWindow extends RelativeLayout implements ThemeAware {

    private TextView tv_collect_text;
    private LinearLayout ll_collect_bg;
    private ImageView ivCollect;
    /**
     * Mode flag: 1 selects the cancel state and 0 the success state; it starts at 0, the int field
     * default.
     */
    private int addOrDelete;

    public CollectPopupWindow(Context context) {
        super(context);

        init(context);
    }

    private void bindView(View view) {
        ll_collect_bg = (LinearLayout) view.findViewById(R.id.ll_collect_bg);
        tv_collect_text = (TextView) view.findViewById(R.id.tv_collect_text);
        ivCollect = (ImageView) view.findViewById(R.id.iv_collect);
    }

    @Override
    public void applyTheme() {
        // For example, setAddOrDelete(1) shows collect_no_state with cancel_collect, and
        // setAddOrDelete(0) shows collect_state with collect_success; any other value keeps the
        // icon and text already shown but still applies the background and text color.
        if (addOrDelete == 1) {  // 取消收藏
            getThemePlugin().setImageRes(ivCollect, R.mipmap.collect_no_state);
            tv_collect_text.setText(R.string.cancel_collect);
        } else if (addOrDelete == 0) {  //收藏成功
            getThemePlugin().setImageRes(ivCollect, R.mipmap.collect_state);
            tv_collect_text.setText(R.string.collect_success);
        }
        getThemePlugin().setBackgroundRes(ll_collect_bg, R.drawable.shape_collect_window);
        getThemePlugin().setTextColorRes(tv_collect_text, R.color.question_setting_collect_success_text_color);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    /**
     * Stores the mode and then reapplies, so one call both switches the state and themes the view.
     */
    public void setAddOrDelete(int addOrDelete) {
        this.addOrDelete = addOrDelete;
        applyTheme();
    }

    protected void init(Context context) {
        // No applyTheme call here, so until setAddOrDelete runs the view shows the layout's own
        // icon, text and styling.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_collect_success, this, true);
        bindView(contentView);
    }
}
