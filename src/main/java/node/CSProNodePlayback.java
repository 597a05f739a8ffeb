package node;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

/**
 * The playback (recording) of a live lesson of a CSPro study path node, the task the catalogue reports
 * when the current playback changes. It is a child of its live lesson.
 */
public class CSProNodePlayback extends CSProBaseNodeTask {

    private final long resourceId;

    public CSProNodePlayback(CSProLiveNodeTask liveNodeTask, long resourceId) {
        super(liveNodeTask.getStudyPlanDetail());
        this.resourceId = resourceId;
        liveNodeTask.addChild(this);
    }

    public long getResourceId() {
        return resourceId;
    }

    public CSProLiveNodeTask getLiveNodeTask() {
        return (CSProLiveNodeTask) getParent();
    }
}
