package com.lorlanex.android.base.module.fontsetting;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Keeps the app's text at its designed size whatever font size the system is set to.
 */
public final class FontSettingHelper {

    private FontSettingHelper() {
    }

    /** A context whose configuration has font scale 1; the given context when it has already. */
    public static Context wrapContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale == 1.0f) {
            return context;
        }
        Configuration fixed = new Configuration(configuration);
        fixed.fontScale = 1.0f;
        return context.createConfigurationContext(fixed);
    }
}
