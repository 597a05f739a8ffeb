/*
 * A response listing group-buying activities: data holds an id and the activity entries, each with
 * a name, a category, an id, an open-group count and a user group status.
 */
package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ActivityListRes extends BaseRes implements Serializable {
    public DataBean data;

    public static class Data implements Serializable {
        public List<DataBean.ListBean> list;
    }

    public static class DataBean implements Serializable {
        public long id;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String activityName;
            public int categoryId;
            public int id;
            public int openGroupNum;
            public int userGroupStatus;

            /**
             * Getters exist for only these two fields; the others are read directly.
             */
            public int getCategoryId() {
                return categoryId;
            }

            public int getId() {
                return id;
            }
        }
    }
}
