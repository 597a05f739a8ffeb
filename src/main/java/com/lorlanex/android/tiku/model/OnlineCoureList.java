package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class OnlineCoureList implements Serializable {
    public List<Object> list;

    public static class CategoryBean implements Serializable {

        public static class OnlineCourseBean implements Serializable {
        }
    }
}
