/*
 * Keeps each Permission as Gson JSON in the private preferences file tiku_permissions, under the
 * caller's key, and parses it back on read.
 */
package com.lorlanex.android.tiku.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.sp.SharedPrefsHelper;

/**
 * What each user may open in each question box, keyed "userId_boxId"; none is kept until the
 * purchases are known.
 */
public class PermissionStorage {

    private static final PermissionStorage INSTANCE = new PermissionStorage();
    private static final Gson GSON = new Gson();

    public static PermissionStorage getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return SharedPrefsHelper.appContext().getSharedPreferences("tiku_permissions", Context.MODE_PRIVATE);
    }

    public Permission getPermission(String key) {
        // A key that was never saved gives null, not an empty Permission.
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, Permission.class);
    }

    public void savePermission(String key, Permission permission) {
        // apply() writes to disk in the background, so the value can be read back at once, but it
        // may not be on disk yet.
        prefs().edit().putString(key, GSON.toJson(permission)).apply();
    }
}
