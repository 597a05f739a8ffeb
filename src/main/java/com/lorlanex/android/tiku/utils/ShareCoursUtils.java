package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Remembers which recommended courses the user has shared (their share reward unlocked). */
public final class ShareCoursUtils {

    private static final String PREFS = "shared_course_ids";
    private static final String KEY_IDS = "ids";

    private ShareCoursUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isCourseIdShared(Context context, int courseId) {
        return prefs(context).getStringSet(KEY_IDS, new HashSet<String>()).contains(String.valueOf(courseId));
    }

    public static void saveSharedCourseId(Context context, int courseId) {
        Set<String> ids = new HashSet<>(prefs(context).getStringSet(KEY_IDS, new HashSet<String>()));
        ids.add(String.valueOf(courseId));
        prefs(context).edit().putStringSet(KEY_IDS, ids).apply();
    }
}
