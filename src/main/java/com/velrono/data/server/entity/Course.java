package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
    public int category_id;
    public String name;
    public int second_category;
    public String teacher_name;
    /** A combined course (type 30 in the recent-watch log). */
    public boolean isCombineType;
}
