/*
 * Records in a private SharedPreferences file which course ids the user has shared. There is one
 * boolean entry per course, keyed by the id's decimal text (e.g. 57 is stored under "57"), and a
 * course never saved reads as not shared.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which recommended courses the user has shared (sharing unlocks them).
 */
public final class ShareCoursUtils {

    private static final String PREFS = "shared_courses";

    private ShareCoursUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isCourseIdShared(Context context, int courseId) {
        return prefs(context).getBoolean(String.valueOf(courseId), false);
    }

    public static void saveSharedCourseId(Context context, int courseId) {
        // apply writes to disk in the background, but the next isCourseIdShared call already sees
        // true.
        prefs(context).edit().putBoolean(String.valueOf(courseId), true).apply();
    }
}
