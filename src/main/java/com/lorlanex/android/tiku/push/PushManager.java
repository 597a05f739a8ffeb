package com.lorlanex.android.tiku.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's push registration: which user the device is bound to and which topic tags (e.g. the
 * chosen exam) it follows. The registration is kept in the app's preferences.
 */
public class PushManager {

    private static final String PREFS = "push_registration";
    private static final String KEY_USER = "user_id";
    private static final String KEY_TAGS = "tags";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        prefs(context);
    }

    public static void bindUser(Context context, int userId) {
        prefs(context).edit().putInt(KEY_USER, userId).apply();
    }

    public static void subscribe(Context context, String tag) {
        subscribeTag(context, tag);
    }

    public static synchronized void subscribeTag(Context context, String tag) {
        Set<String> tags = new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
        tags.add(tag);
        prefs(context).edit().putStringSet(KEY_TAGS, tags).apply();
    }

    /** Drops the user binding and every tag, e.g. when notifications are turned off. */
    public static synchronized void unsubscribeAll(Context context) {
        prefs(context).edit().remove(KEY_TAGS).remove(KEY_USER).apply();
    }

    public static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
    }
}
