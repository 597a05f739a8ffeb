/*
 * Serializable two-level list: named categories, each holding course entries with a class id and
 * name, an object id and type, and sid and topid strings.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class OnlineCoureList implements Serializable {
    public List<CategoryBean> list;

    public static class CategoryBean implements Serializable {
        public String name;
        public List<OnlineCourseBean> list;

        public static class OnlineCourseBean implements Serializable {
            public long cls_id;
            public String cls_name;
            public long obj_id;
            /**
             * obj_type is an int code; this class gives no meaning to its values.
             */
            public int obj_type;
            public String sid;
            public String topid;
        }
    }
}
