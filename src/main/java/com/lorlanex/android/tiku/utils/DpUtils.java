/*
 * Converts density-independent pixels to whole pixels, using the display metrics of the given
 * resources, of the context, or of the system.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DpUtils {

    private DpUtils() {
    }

    public static int dp2px(Resources resources, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 3.3 dp is 4.95
        // px; adding 0.5 gives 5.45, which truncates to 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static int dp2px(float dp) {
        // Resources.getSystem() needs no app context; it uses the device's own display metrics.
        return dp2px(Resources.getSystem(), dp);
    }
}
