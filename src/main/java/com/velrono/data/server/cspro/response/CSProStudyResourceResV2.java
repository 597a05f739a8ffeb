/*
 * Wraps a single CSProStudyPlanDetailRes.StudyPlanDetail and, although it is named like a
 * response, does not extend BaseRes.
 */
package com.velrono.data.server.cspro.response;

import java.io.Serializable;
import java.util.List;

public class CSProStudyResourceResV2 implements Serializable {
    public CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail;

    public CSProStudyPlanDetailRes.StudyPlanDetail getStudyPlanDetail() {
        return studyPlanDetail;
    }
}
