package com.lorlanex.android.tiku.data.response;

import java.io.Serializable;
import java.util.List;

/** The free live courses of the exam. status is 0 on success (HomeActivity reads it). */
public class FreeOnLiveCourseResponse implements Serializable {
    public List<com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse.CourseBean> data;
    public int status;

    public static class CourseBean implements Serializable {
        public long endTime;
        public String image;
        /** "1" when the user booked the course. */
        public String isBook;
        public String overview;
        public long sectionId;
        public long startTime;
        public String teacherName;
    }
}
