package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyLogRes extends BaseRes implements Serializable {

    public Data data;

    /** A page of the tasks studied, and how many there are. */
    public static class Data implements Serializable {
        public int total;
        public List<CSProStudyPlanRes.StudyPlan> list;
    }
}
