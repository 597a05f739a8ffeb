/*
 * Response that maps each course, by goods id, to its teachers, each with id, name and picture.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The teachers of several courses, by goods id.
 */
public class SCTeacherListRes extends BaseRes implements Serializable {
    /**
     * Keyed by the Integer goods id, as Gson builds it from the response; each value lists that
     * course's teachers.
     */
    public Map<Integer, List<GetData>> data;

    public Map<Integer, List<GetData>> getData() {
        return data;
    }

    /** One teacher. */
    public static class GetData implements Serializable {
        public long id;
        public String name;
        public String pic;
    }
}
