package com.zaltenex.newclass.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velrono.data.server.entity.Course;

/**
 * The courses kept on the device for each user, as JSON in the common preferences.
 */
public class CourseStorage {

    /** The course kept for the user; null when none is kept or it can't be read. */
    public Course getCourse(int courseId, long userId) {
        String json = PrefStore.getInstance().commonPrefs().getString(userId + "_course_" + courseId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Course.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
