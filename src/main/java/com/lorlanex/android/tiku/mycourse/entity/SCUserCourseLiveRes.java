package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCUserCourseLiveRes extends BaseRes implements Serializable {
    public Object data;
    public Object teachers;

    public Object getData() {
        return data;
    }

    public Object getTeachers() {
        return teachers;
    }

    public void setTeachers(Object teachers) {
        this.teachers = teachers;
    }
}
