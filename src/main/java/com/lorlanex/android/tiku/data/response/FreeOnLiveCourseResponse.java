package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class FreeOnLiveCourseResponse extends BaseRes implements Serializable {
    public List<com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse.Data> data;
    public int status;

    public static class CourseBean implements Serializable {
        public long endTime;
        public String image;
        public boolean isBook;
        public String overview;
        public long sectionId;
        public long startTime;
        public String teacherName;
    }

    public static class Data implements Serializable {
    }
}
