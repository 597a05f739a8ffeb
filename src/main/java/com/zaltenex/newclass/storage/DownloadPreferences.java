package com.zaltenex.newclass.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.base.module.BaseModule;

/** Download settings of the module, kept in the common preference file. */
public class DownloadPreferences {
    private static final String PREF_FILE = "preference.download";
    private static final String KEY_ALLOW_MOBILE_DOWNLOAD = "key_allow_mobile_download";

    private static DownloadPreferences instance;

    public static synchronized DownloadPreferences getInstance() {
        if (instance == null) {
            instance = new DownloadPreferences();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseModule.getAppContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /** Whether downloads may use mobile data; off until the user allows it. */
    public boolean isAllowMobileDownload() {
        return prefs().getBoolean(KEY_ALLOW_MOBILE_DOWNLOAD, false);
    }

    public void setAllowMobileDownload(boolean allow) {
        prefs().edit().putBoolean(KEY_ALLOW_MOBILE_DOWNLOAD, allow).apply();
    }
}
