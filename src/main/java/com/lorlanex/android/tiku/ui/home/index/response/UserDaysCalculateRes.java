package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserDaysCalculateRes extends BaseRes implements Serializable {
    public DataBean data;

    /** The number of days the user has studied up to the requested date. */
    public static class DataBean implements Serializable {
        public int daysCount;
    }
}
