package com.zaltenex.newclass.studycenter.courseschedule;

import android.content.Context;

import com.velrono.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.studycenter.schooltimetable.pruduct.StudyGoodsDetailActivity;

/**
 * A bought course that is taught on a timetable: the same goods detail, its schedule being the goods'.
 */
public class CourseScheduleStudyGoodsDetailActivity extends StudyGoodsDetailActivity {

    public static void start(Context context, DBUserGoods goods) {
        start(context, goods, CourseScheduleStudyGoodsDetailActivity.class);
    }
}
