package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CountDownRes extends BaseRes implements Serializable {

    public static class CountDownDataBean implements Serializable {
        public String countDown;
        public long csCategoryId;
    }
}
