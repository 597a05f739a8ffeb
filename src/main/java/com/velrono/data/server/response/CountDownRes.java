package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CountDownRes extends BaseRes implements Serializable {
    public CountDownDataBean data;

    public static class CountDownDataBean implements Serializable {
        /** Days left until the exam; negative when there is no exam date. */
        public int countDown;
        public int csCategoryId;
    }
}
