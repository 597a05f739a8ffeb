/*
 * A plain View whose only content is a themed background. Every constructor applies the bar_shadow
 * mipmap through the shared ThemePlugin, and the ThemeAware methods expose that plugin and the
 * context's theme-enabled flag.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

public class ShadowBar extends View implements ThemeAware {
    public ShadowBar(Context context) {
        super(context);
        applyTheme();
    }

    public ShadowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public ShadowBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // Passes this view itself to the plugin so the background is set on it. All three
        // constructors call this, and it is public, so it can be called again.
        getThemePlugin().applyBackgroundResource(this, R.mipmap.bar_shadow);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return ThemeUtils.isThemeEnable(getContext());
    }
}
