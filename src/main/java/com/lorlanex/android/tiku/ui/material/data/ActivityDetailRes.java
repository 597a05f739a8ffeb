package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/**
 * A material group-buying activity: the activity itself and, once the user opened or joined a
 * group, that group. Times are in seconds.
 */
public class ActivityDetailRes extends BaseRes implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public ActivityInfo activityInfo;
        /** Null while the user has no group in this activity. */
        public GroupInfo groupInfo;
    }

    public static class ActivityInfo implements Serializable {
        public int id;
        public int categoryId;
        public String activityName;
        /** 1 when the activity was taken down. */
        public int statusX;
        public long activityEndTime;
        /** Members a group needs. */
        public int groupMembers;
        /** Hours a group has to fill up. */
        public int groupHour;
        public int openGroupNum;
        public List<Pack> packs;
    }

    public static class Pack implements Serializable {
        public long id;
        public String packName;
    }

    public static class GroupInfo implements Serializable {
        public long id;
        /** 1 open, 2 completed, 3 failed. */
        public int statusX;
        public long endTime;
        public List<Member> members;
    }

    public static class Member implements Serializable {
        public String headImg;
    }
}
