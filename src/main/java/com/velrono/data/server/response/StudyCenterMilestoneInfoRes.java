package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class StudyCenterMilestoneInfoRes extends BaseRes implements Serializable {

    public static class StudyCenterMilestoneInfo implements Serializable {
        /** The milestone the user reached last, and what it says about it. */
        public String title;
        public String desc;
    }
}
