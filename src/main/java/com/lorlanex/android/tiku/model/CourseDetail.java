package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class CourseDetail implements Serializable {
    public String description;
    public Lessons lessons;
    public String name;
    public int right;

    /** The course's lessons: those of the new version and those of the old one. */
    public static class Lessons implements Serializable {
        public List<TempLesson> newdata;
        public List<TempLesson> old;
    }
}
