/*
 * A plain holder for the courses of one load plus two flags, with public fields and accessors for
 * the same values.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.velrono.data.db.entity.DBUserGoods;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's courses, from the server or from the device's copy (cache).
 */
public class StudyCenterCourseResult implements Serializable {
    /**
     * Null until set, so readers should allow for no list.
     */
    public List<DBUserGoods> courseList;
    /**
     * True when the list came from the device's copy rather than the server.
     */
    public boolean isCache;
    public boolean isSuccess;

    public void setCache(boolean cache) {
        this.isCache = cache;
    }

    public boolean isCache() {
        return isCache;
    }

    public List<DBUserGoods> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<DBUserGoods> courseList) {
        this.courseList = courseList;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
