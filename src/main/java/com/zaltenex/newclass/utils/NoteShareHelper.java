package com.zaltenex.newclass.utils;

import android.content.Context;

import com.velrono.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity;
import com.lorlanex.android.socialcircle.model.SocialCircleParams;

/**
 * Opens course pages and shares study notes.
 */
public final class NoteShareHelper {

    private NoteShareHelper() {
    }

    /** Opens the class schedule of a course taught on a timetable. */
    public static void openScheduleCourse(Context context, SocialCircleParams params, DBUserGoods goods, int from) {
        CourseScheduleStudyGoodsDetailActivity.start(context, goods);
    }
}
