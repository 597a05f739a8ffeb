package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;
import java.util.List;

public class StudyCenterCourseResult implements Serializable {
    public String cache;
    public List<Object> courseList;
    public boolean isCache;
    public boolean isSuccess;
    public boolean success;

    public void setCache(String cache) {
        this.cache = cache;
    }

    public List<Object> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Object> courseList) {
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
