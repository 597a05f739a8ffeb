package com.lorlanex.android.tiku.model;

import java.io.Serializable;

/** An activity entry of the home page's activity row: its name and picture, and where it leads. */
public class CourseActivity implements Serializable {
    public String name;
    public String img;
    public String url;
    public int redirectType;
}
