package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ActivityDetailRes extends BaseRes implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String activityInfo;
        public String documentName;
        public int documentSize;
        public String groupInfo;
    }
}
