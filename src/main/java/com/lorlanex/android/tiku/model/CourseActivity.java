package com.lorlanex.android.tiku.model;

import java.io.Serializable;

/** An activity (event) of a course, as the course's activity list gives it. */
public class CourseActivity implements Serializable {
    public String name;
    /** The picture shown for the activity. */
    public String img;
    /** Where a tap leads, and how the link is followed. */
    public String url;
    public int redirectType;
}
