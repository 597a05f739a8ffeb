package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The app's popup window: focusable, closing on a touch outside it or on back.
 */
public class HqPopupWindow extends PopupWindow {

    protected final Context mContext;

    public HqPopupWindow(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The window's width; the screen's unless a subclass says otherwise. */
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** The window's animation style resource; 0 for none. */
    protected int onSetupAnimationStyle() {
        return 0;
    }

    /** Gives the window its content and width; subclasses add their own settings. */
    protected void configWindow(View windowView) {
        setWidth(getWindowWidth());
        setContentView(windowView);
        int animResId = onSetupAnimationStyle();
        if (animResId > 0) {
            setAnimationStyle(animResId);
        }
    }

    /** Dims (below 1) or restores (1) the screen behind the window. */
    protected void setBackgroundAlpha(float alpha) {
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }
}
