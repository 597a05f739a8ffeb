package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;
import java.util.List;

public class StudyCenterCourseResult implements Serializable {
    public java.lang.String cache;
    public java.util.List<java.lang.Object> courseList;
    public boolean isCache;
    public boolean isSuccess;
    public boolean success;

    public void setCache(java.lang.String cache) {
        this.cache = cache;
    }

    public java.util.List<java.lang.Object> getCourseList() {
        return courseList;
    }

    public void setCourseList(java.util.List<java.lang.Object> courseList) {
        this.courseList = courseList;
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
