package com.zaltenex.newclass.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.base.module.BaseModule;

/**
 * Flags the study centre keeps on the device, such as whether a screen's guide was shown.
 */
public class LocalStorage {

    private static final String PREF_FILE = "study_center_local_storage";
    private static final LocalStorage INSTANCE = new LocalStorage();

    private LocalStorage() {
    }

    public static LocalStorage getInstance() {
        return INSTANCE;
    }

    /** The flag kept under key; false when none was kept. */
    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    /** Keeps value as the flag under key. */
    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private SharedPreferences prefs() {
        return BaseModule.getAppContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
