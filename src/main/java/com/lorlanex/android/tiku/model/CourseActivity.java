package com.lorlanex.android.tiku.model;

import java.io.Serializable;

/** An activity (event) of a course, as the course's activity list gives it. */
public class CourseActivity implements Serializable {
}
