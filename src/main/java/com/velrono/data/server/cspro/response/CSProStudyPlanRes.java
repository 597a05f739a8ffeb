package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPlanRes extends BaseRes implements Serializable {

    public static class StudyPlan implements Serializable {
        public int lock;

        public int getLock() {
            return lock;
        }
    }
}
