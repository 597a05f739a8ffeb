/*
 * Keeps the alternate layout style, one of three size values, cached in memory and persisted
 * through AppInfoHolder. getAltStyle loads and normalizes the stored value once; setAltStyle
 * updates cache and storage together.
 */
package app.ui.style;

import android.content.Context;

import appinfo.AppInfoHolder;

public class AltLayoutStyleManager {
    private static AltLayoutStyleManager instance;
    /**
     * -1 means not loaded yet; any loaded or set value is normalized, so -1 never comes back from
     * getAltStyle.
     */
    private int mode = -1;

    public static AltLayoutStyleManager getInstance() {
        if (instance == null) {
            instance = new AltLayoutStyleManager();
        }
        return instance;
    }

    private int normalizeAltStyle(int styleType) {
        // Unknown values fall back to medium, e.g. 14 becomes 17.
        if (styleType != AltStyleSizes.STYLE_SMALL && styleType != AltStyleSizes.STYLE_MEDIUM && styleType != AltStyleSizes.STYLE_LARGE) {
            return AltStyleSizes.STYLE_MEDIUM;
        }
        return styleType;
    }

    public void setAltStyle(Context context, int styleType) {
        int normalized = normalizeAltStyle(styleType);
        this.mode = normalized;
        AppInfoHolder.instance.saveStyle(context, normalized);
    }

    public int getAltStyle(Context context) {
        if (this.mode == -1) {
            this.mode = normalizeAltStyle(AppInfoHolder.instance.readStyle(context));
        }
        return this.mode;
    }

    public static class AltStyleSizes {
        public static final int STYLE_SMALL = 15;
        public static final int STYLE_MEDIUM = 17;
        public static final int STYLE_LARGE = 18;
    }
}
