package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CommonRes extends BaseRes implements Serializable {
    /** Whether the user has not planned this course's study yet. */
    public boolean isFirstPlanning;

    /** The recommended study setting. */
    public CommonDataBean data;

    public static class CommonDataBean implements Serializable {
        public float dailyStudyLength;
        public String day;
    }
}
