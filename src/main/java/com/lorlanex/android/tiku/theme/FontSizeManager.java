/*
 * Holds the chosen question text size in memory and in the preferences file "font_size_manager",
 * through one shared instance. The first getFontSize call loads the stored size, or 16 when none
 * is stored or no context is found, and caches it. setFontSize updates the cache and then writes
 * through when a context is available.
 */
package com.lorlanex.android.tiku.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.common.base.AbsApp;

/**
 * The text size (sp) the user chose for questions; 16 until one is chosen. Kept in preferences.
 */
public final class FontSizeManager {

    private static final String PREFS = "font_size_manager";
    private static final String KEY_SIZE = "font_size";
    private static final int DEFAULT_SIZE = 16;
    private static final FontSizeManager INSTANCE = new FontSizeManager();

    /**
     * -1 means not loaded yet, and any negative value makes getFontSize read preferences again.
     */
    private int fontSize = -1;

    private FontSizeManager() {
    }

    public static FontSizeManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        // Falls back to AbsApp's context. Null is returned only when neither context is available,
        // and callers treat that as no storage.
        Context c = context != null ? context : AbsApp.getContext();
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getFontSize() {
        if (fontSize < 0) {
            SharedPreferences prefs = prefs(null);
            // The result is cached even when it is the default from missing preferences, so later
            // calls don't retry the read.
            fontSize = prefs == null ? DEFAULT_SIZE : prefs.getInt(KEY_SIZE, DEFAULT_SIZE);
        }
        return fontSize;
    }

    public void setFontSize(int size) {
        setFontSize(null, size);
    }

    public void setFontSize(Context context, int size) {
        // The cache changes even when nothing can be written, so getFontSize returns the new size
        // for the rest of the process.
        fontSize = size;
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putInt(KEY_SIZE, size).apply();
        }
    }
}
