package node;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;

/**
 * A node of a CSPro study path (a recorded lesson, a live lesson, its playback, a material or an
 * exercise), made from the study plan detail the server gives for it.
 */
public class CSProBaseNodeTask extends TreeNode<CSProStudyPlanDetailRes.StudyPlanDetail> implements java.io.Serializable {

    protected CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail;

    public CSProBaseNodeTask(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        super(studyPlanDetail);
        this.studyPlanDetail = studyPlanDetail;
    }

    public CSProStudyPlanDetailRes.StudyPlanDetail getStudyPlanDetail() {
        return studyPlanDetail;
    }

    /** The node's id on the study path. */
    public long getPathId() {
        return studyPlanDetail == null ? 0 : studyPlanDetail.getPathId();
    }

    public long getNodeId() {
        return getPathId();
    }
}
