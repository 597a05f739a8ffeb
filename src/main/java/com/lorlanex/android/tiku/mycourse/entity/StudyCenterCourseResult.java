package com.lorlanex.android.tiku.mycourse.entity;

import com.velrono.data.db.entity.DBUserGoods;
import java.io.Serializable;
import java.util.List;

public class StudyCenterCourseResult implements Serializable {
    public String cache;
    public List<DBUserGoods> courseList;
    public boolean isCache;
    public boolean isSuccess;
    public boolean success;

    public void setCache(String cache) {
        this.cache = cache;
    }

    public List<DBUserGoods> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<DBUserGoods> courseList) {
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
