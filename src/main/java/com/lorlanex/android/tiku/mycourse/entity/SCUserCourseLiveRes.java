package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The live classes of several courses, by goods id; the teachers are added on the device.
 */
public class SCUserCourseLiveRes extends BaseRes implements Serializable {
    public Map<Integer, List<SCCourseLiveBean>> data;
    public List<SCTeacherListRes.GetData> teachers;

    public Map<Integer, List<SCCourseLiveBean>> getData() {
        return data;
    }

    public List<SCTeacherListRes.GetData> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<SCTeacherListRes.GetData> teachers) {
        this.teachers = teachers;
    }
}
