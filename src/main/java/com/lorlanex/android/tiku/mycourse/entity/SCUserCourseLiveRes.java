package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCUserCourseLiveRes extends BaseRes implements Serializable {
    public Object data;
    public java.lang.Object teachers;

    public Object getData() {
        return data;
    }

    public java.lang.Object getTeachers() {
        return teachers;
    }

    public void setTeachers(java.lang.Object teachers) {
        this.teachers = teachers;
    }
}
