package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class CourseDetail implements Serializable {
    public java.lang.CharSequence description;
    public List<Object> lessons;
    public java.lang.CharSequence name;
    public int right;
}
