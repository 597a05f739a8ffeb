package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCUserCourseLiveRes extends BaseRes implements Serializable {
    public List<com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes.GetData> data;
    public List<com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes.GetTeachers> teachers;

    public List<com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes.GetData> getData() {
        return data;
    }

    public List<com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes.GetTeachers> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes.GetTeachers> teachers) {
        this.teachers = teachers;
    }

    public static class GetData implements Serializable {
    }

    public static class GetTeachers implements Serializable {
    }
}
