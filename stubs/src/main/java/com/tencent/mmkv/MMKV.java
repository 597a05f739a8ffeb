/* Stand-in for MMKV's MMKV (its native store can't load here): a key-value store per id that keeps its values
   across restarts in the app's SharedPreferences file "mmkv_<id>"; byte arrays are kept as Base64. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;
    private static MMKVHandler handler;

    private final String mmapID;
    private final SharedPreferences preferences;

    private MMKV(String mmapID, SharedPreferences preferences) {
        this.mmapID = mmapID;
        this.preferences = preferences;
    }

    /** Returns the root folder that MMKV would use. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static void registerHandler(MMKVHandler mmkvHandler) {
        // Only log redirection uses the handler. Nothing here checks CRCs or file lengths, so
        // onMMKVCRCCheckFail and onMMKVFileLengthError are never called, unlike MMKV, which calls
        // them for a damaged file.
        handler = mmkvHandler;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(mmapID, appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return encode(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, String value) {
        // Always returns true, even before apply() has finished writing, whereas MMKV returns
        // whether the write succeeded.
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public byte[] decodeBytes(String key) {
        String value = decodeString(key, null);
        if (value == null) return null;
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            log(MMKVLogLevel.LevelError, "decodeBytes", "not bytes: " + key);
            return null;
        }
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    private void log(MMKVLogLevel level, String function, String message) {
        if (handler != null && handler.wantLogRedirecting()) {
            handler.mmkvLog(level, "MMKV.java", 0, function, "[" + mmapID + "] " + message);
        } else {
            Log.println(level == MMKVLogLevel.LevelError ? Log.ERROR : Log.INFO, "MMKV", message);
        }
    }
}
