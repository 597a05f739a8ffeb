package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class OnlineCoureList implements Serializable {
    public List<Object> list;

    public static class CategoryBean implements Serializable {
        public List<Object> list;

        public static class OnlineCourseBean implements Serializable {
            public long cls_id;
            public java.lang.CharSequence cls_name;
            public long obj_id;
            public int obj_type;
            public String sid;
            public String topid;
        }
    }
}
