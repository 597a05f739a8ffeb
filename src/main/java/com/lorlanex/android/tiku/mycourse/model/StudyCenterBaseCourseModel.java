package com.lorlanex.android.tiku.mycourse.model;

import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterCourseViewHolder;

/**
 * A row of the study centre that shows one course (goods) and reports its taps to the listener.
 */
public abstract class StudyCenterBaseCourseModel implements ListItemModel {
    public StudyCenterCourseViewHolder.CourseEventListener courseEventListener;
    public DBUserGoods goods;

    public StudyCenterCourseViewHolder.CourseEventListener getCourseEventListener() {
        return courseEventListener;
    }

    public void setCourseEventListener(StudyCenterCourseViewHolder.CourseEventListener courseEventListener) {
        this.courseEventListener = courseEventListener;
    }

    public DBUserGoods getGoods() {
        return goods;
    }

    public void setGoods(DBUserGoods goods) {
        this.goods = goods;
    }
}
