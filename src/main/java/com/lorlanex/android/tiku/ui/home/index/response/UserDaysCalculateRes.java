package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserDaysCalculateRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.ui.home.index.response.UserDaysCalculateRes.Data data;

    public static class Data implements Serializable {
        public int daysCount;
    }
}
