package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CommonRes extends BaseRes implements Serializable {

    public static class CommonDataBean implements Serializable {
        public float dailyStudyLength;
        public String day;
    }
}
