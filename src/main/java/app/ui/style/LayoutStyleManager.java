/*
 * Keeps the layout style size, one of 14, 16 or 18, cached in memory and persisted through
 * AppInfoHolder. The first getStyle reads and normalizes the stored value; setStyle rewrites cache
 * and storage together.
 */
package app.ui.style;

import android.content.Context;

import appinfo.AppInfoHolder;

public class LayoutStyleManager {
    private static LayoutStyleManager instance;
    /**
     * -1 marks the cache as unloaded; after the first getStyle or setStyle it holds a valid size.
     */
    private int mode = -1;

    public static LayoutStyleManager getInstance() {
        if (instance == null) {
            instance = new LayoutStyleManager();
        }
        return instance;
    }

    private int normalizeStyle(int styleType) {
        // Any other value, e.g. 17, becomes 16.
        if (styleType != StyleSizes.STYLE_SMALL && styleType != StyleSizes.STYLE_MEDIUM && styleType != StyleSizes.STYLE_LARGE) {
            return StyleSizes.STYLE_MEDIUM;
        }
        return styleType;
    }

    public void setStyle(Context context, int styleType) {
        int normalizedStyle = normalizeStyle(styleType);
        this.mode = normalizedStyle;
        AppInfoHolder.instance.saveStyle(context, normalizedStyle);
    }

    public int getStyle(Context context) {
        if (this.mode == -1) {
            this.mode = normalizeStyle(AppInfoHolder.instance.readStyle(context));
        }
        return this.mode;
    }

    public static class StyleSizes {
        public static final int STYLE_SMALL = 14;
        public static final int STYLE_MEDIUM = 16;
        public static final int STYLE_LARGE = 18;
    }
}
