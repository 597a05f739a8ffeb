package node;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

/**
 * A node of the study path that the play page can make current: a recorded lesson or a live
 * lesson (whose playbacks are its children).
 */
public abstract class CSProNode extends CSProBaseNodeTask {

    public CSProNode(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        super(studyPlanDetail);
    }

    /** The video resource the node plays. */
    public long getResourceId() {
        return studyPlanDetail == null ? 0 : studyPlanDetail.getResourceId();
    }
}
