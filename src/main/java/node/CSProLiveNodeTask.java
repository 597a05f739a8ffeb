package node;

import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A live lesson of a CSPro study path node, the task the catalogue reports when the current live
 * lesson changes. Its children are the playbacks recorded from it.
 */
public class CSProLiveNodeTask extends CSProNode {

    public CSProLiveNodeTask(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        super(studyPlanDetail);
    }

    /** The playbacks of the lesson, in the order they were added. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<TreeNode> getChildNode() {
        return new ArrayList<TreeNode>((List) getChildList());
    }

    /** The first playback of the lesson, or null while it has none. */
    public CSProNodePlayback getPlayback() {
        for (TreeNode node : getChildNode()) {
            if (node instanceof CSProNodePlayback) {
                return (CSProNodePlayback) node;
            }
        }
        return null;
    }
}
