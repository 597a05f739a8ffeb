/*
 * Holds the signed-in user in memory and persists it as JSON in a private SharedPreferences file,
 * next to two separately stored security strings. getUser reads the file once, guarded by sLoaded,
 * and later calls return the cached object; saveUser and logout change the cache and the file
 * together. The context is remembered from the first caller that supplies one, and the no-argument
 * getters rely on that or on a reflective lookup of the application. The getters turn a missing
 * user into empty or zero defaults.
 */
package com.lorlanex.android.tiku.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorlanex.android.account.entity.User;

/**
 * The signed-in user, kept in SharedPreferences so that it survives restarts.
 */
public class UserHelper {

    private static final String PREFS = "tiku_user";
    private static final String KEY_USER = "user";
    private static final String KEY_SEC_TOKEN = "sec_token";
    private static final String KEY_SEC_INFO = "sec_info";

    private static final Gson GSON = new Gson();
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static User sUser;
    /**
     * True once the stored user has been read or set, so a stored "no user" is not read again on
     * each call.
     */
    private static boolean sLoaded;

    /** The application context, from the first caller that gave one or from the running app. */
    private static Context context(Context context) {
        // A later non-null context replaces the cached one.
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (sContext == null) {
            try {
                // With no context known, asks the framework's ActivityThread for the current
                // Application by reflection; if that fails, prefs returns null and callers fall
                // back to their defaults.
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sContext;
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context(context);
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized User getUser(Context context) {
        if (!sLoaded) {
            SharedPreferences prefs = prefs(context);
            // sLoaded stays false here, so a later call that has a context still loads the stored
            // user.
            if (prefs == null) {
                return null;
            }
            String json = prefs.getString(KEY_USER, null);
            // An absent or empty entry means nobody is signed in.
            sUser = TextUtils.isEmpty(json) ? null : GSON.fromJson(json, User.class);
            sLoaded = true;
        }
        return sUser;
    }

    public static User getUser() {
        return getUser(null);
    }

    public static synchronized void saveUser(Context context, User user) {
        sUser = user;
        sLoaded = true;
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            // Saving null stores a null string, which getUser reads back as no user.
            prefs.edit().putString(KEY_USER, user == null ? null : GSON.toJson(user)).apply();
        }
    }

    /** Forgets the user and the session token. */
    public static synchronized void logout(Context context) {
        sUser = null;
        // Marking as loaded makes getUser return null straight away without reading the file
        // again.
        sLoaded = true;
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().remove(KEY_USER).remove(KEY_SEC_TOKEN).remove(KEY_SEC_INFO).apply();
        }
    }

    public static boolean isLogined() {
        User user = getUser();
        // A user without a passport counts as signed out.
        return user != null && !TextUtils.isEmpty(user.passport);
    }

    public static boolean isLogined(Context context) {
        User user = getUser(context);
        return user != null && !TextUtils.isEmpty(user.passport);
    }

    /** The token the API takes as zaltenex_token; empty when nobody is signed in. */
    public static String getAuthorization() {
        User user = getUser();
        return user == null || user.passport == null ? "" : user.passport;
    }

    public static String getUserPassport(Context context) {
        User user = getUser(context);
        return user == null || user.passport == null ? "" : user.passport;
    }

    public static Long getUserId() {
        User user = getUser();
        return user == null ? 0L : user.id;
    }

    /** The id as an int, as the screens that take a context compare and store it. */
    public static Integer getUserId(Context context) {
        User user = getUser(context);
        // The long id is cast to int, keeping only its low 32 bits; no user gives 0.
        return user == null ? 0 : (int) user.id;
    }

    public static String getNickname() {
        User user = getUser();
        return user == null ? "" : user.nickName;
    }

    public static String getUsername() {
        User user = getUser();
        return user == null ? "" : user.name;
    }

    public static String getUserSecToken() {
        User user = getUser();
        // The token on the user object takes precedence; the separately stored token is only the
        // fallback, and logout removes it.
        if (user != null && user.secToken != null) {
            return user.secToken;
        }
        SharedPreferences prefs = prefs(null);
        return prefs == null ? null : prefs.getString(KEY_SEC_TOKEN, null);
    }

    public static void setUserSecToken(String token) {
        SharedPreferences prefs = prefs(null);
        if (prefs != null) {
            prefs.edit().putString(KEY_SEC_TOKEN, token).apply();
        }
    }

    public static String getUserSecInfo() {
        SharedPreferences prefs = prefs(null);
        return prefs == null ? null : prefs.getString(KEY_SEC_INFO, null);
    }

    public static void setUserSecInfo(String info) {
        SharedPreferences prefs = prefs(null);
        if (prefs != null) {
            prefs.edit().putString(KEY_SEC_INFO, info).apply();
        }
    }
}
