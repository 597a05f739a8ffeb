package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPlanDetailRes extends BaseRes implements Serializable {

    public static class StudyPlanDetail implements Serializable {
    }
}
