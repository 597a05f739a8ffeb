package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** A course the user studied most, with its study time, in rank order. */
public class ReportMainCourseData implements Serializable {
    public String courseName;
    public long studyMinutes;
}
