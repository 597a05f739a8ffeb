package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ActivityListRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.ui.material.data.ActivityListRes.Data data;

    public static class Data implements Serializable {
        public List<DataBean.ListBean> list;
    }

    public static class DataBean implements Serializable {
        public long id;

        public static class ListBean implements Serializable {
            public String activityName;
            public long categoryId;
            public long id;
            public int openGroupNum;
            public int userGroupStatus;
        }
    }
}
