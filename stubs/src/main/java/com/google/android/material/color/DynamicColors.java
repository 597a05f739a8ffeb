/* Stand-in for Material Components' DynamicColors: wallpaper-based colors need Android 12's system palettes on a
   supported device; none is here, so they are never available and applying them changes nothing. */
package com.google.android.material.color;

import android.app.Activity;

public final class DynamicColors {
    private DynamicColors() {
    }

    public static boolean isDynamicColorAvailable() {
        return false;
    }

    public static void applyToActivityIfAvailable(Activity activity) {
        // Not available here: the activity keeps its theme's colors.
    }
}
