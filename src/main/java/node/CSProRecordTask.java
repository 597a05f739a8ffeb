package node;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

/**
 * A recorded lesson of a CSPro study path node, the task the catalogue reports when the current
 * recorded lesson changes.
 */
public class CSProRecordTask extends CSProNode {

    public CSProRecordTask(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        super(studyPlanDetail);
    }
}
