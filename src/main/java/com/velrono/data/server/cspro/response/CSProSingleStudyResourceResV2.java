package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** The nodes of a study path (as taught by a teacher), in playing order. */
public class CSProSingleStudyResourceResV2 extends BaseRes implements Serializable {
    public List<CSProStudyPlanDetailRes.StudyPlanDetail> data;
}
