package node;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.video.CSProPlayListItem;

import java.util.ArrayList;
import java.util.List;

import nodeplay.NodeDataSource;

/**
 * The play page's current node of the study path (a recorded or live lesson), the playback chosen
 * for a live lesson, and the play list of the videos loaded so far.
 */
public class CSProNodeManager implements NodeDataSource {

    /** Node types: a recorded lesson, a live lesson, a live lesson's playback. */
    public static final int NODE_TYPE_RECORD = 1;
    public static final int NODE_TYPE_LIVE = 2;
    public static final int NODE_TYPE_PLAYBACK = 3;

    private CSProNode currentNode;
    private CSProNodePlayback currentPlayback;
    private List<CSProPlayListItem> playList = new ArrayList<>();

    @Override
    public CSProNode getCurrentNode() {
        return currentNode;
    }

    /** Makes the node current; a playback chosen for another node is dropped. */
    public void setCurrentNode(CSProNode node) {
        currentNode = node;
        currentPlayback = null;
    }

    @Override
    public CSProNodePlayback getCurrentPlayback() {
        return currentPlayback;
    }

    public void setCurrentPlayback(CSProLiveNodeTask liveNode, CSProNodePlayback playback) {
        currentNode = liveNode;
        currentPlayback = playback;
    }

    /** Chooses a playback of the current live lesson (or of its own lesson). */
    public void selectPlayback(CSProNodePlayback playback) {
        setCurrentPlayback(playback.getLiveNodeTask(), playback);
    }

    @Override
    public List<CSProPlayListItem> getPlayList() {
        return playList;
    }

    public void setPlayList(List<CSProPlayListItem> list) {
        playList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public CSProStudyPlanDetailRes.StudyPlanDetail getCurrentStudyPlanDetail() {
        return currentNode == null ? null : currentNode.getStudyPlanDetail();
    }

    public int getNodeType() {
        if (currentPlayback != null) {
            return NODE_TYPE_PLAYBACK;
        }
        return currentNode instanceof CSProLiveNodeTask ? NODE_TYPE_LIVE : NODE_TYPE_RECORD;
    }

    public long getCurrentNodeId() {
        return currentNode == null ? 0 : currentNode.getNodeId();
    }

    public long getPathId() {
        return currentNode == null ? 0 : currentNode.getPathId();
    }

    /** The video played now: the chosen playback's, else the node's. */
    public long getCurrentResourceId() {
        if (currentPlayback != null) {
            return currentPlayback.getResourceId();
        }
        return currentNode == null ? 0 : currentNode.getResourceId();
    }

    public int getResourceIdInt() {
        return (int) getCurrentResourceId();
    }

    public String getResourceIdStr() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = getCurrentStudyPlanDetail();
        return detail == null ? null : detail.getResourceStr();
    }

    /** The key lesson notes and records of the video played now are kept under. */
    public String getResourceKey() {
        return getPathId() + "_" + getCurrentResourceId();
    }

    public int getResourceType() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = getCurrentStudyPlanDetail();
        return detail == null ? 0 : detail.getResourceType();
    }

    public String getLessonName() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = getCurrentStudyPlanDetail();
        return detail == null ? "" : detail.getObjName();
    }

    public String getNodeName() {
        return getLessonName();
    }

    /** The name the lesson is filed under in questions and notes: the played video's, else the lesson's. */
    public String getCourseName() {
        int index = getCurrentPlayIndex();
        if (index >= 0 && playList.get(index).getName() != null) {
            return playList.get(index).getName();
        }
        return getLessonName();
    }

    public long getChapterId() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = getCurrentStudyPlanDetail();
        return detail == null ? 0 : detail.getChapterId();
    }

    public int getStageId() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = getCurrentStudyPlanDetail();
        return detail == null ? 0 : detail.getStage();
    }

    public int getProductId() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = getCurrentStudyPlanDetail();
        return detail == null ? 0 : (int) detail.getProductId();
    }

    /** A new lesson note has no id yet; the server gives it one. */
    public String getNoteId() {
        return null;
    }

    public int indexOfResource(long resourceId) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getResourceId() == resourceId) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentPlayIndex() {
        return indexOfResource(getCurrentResourceId());
    }

    public long getPlayResourceId() {
        int index = getCurrentPlayIndex();
        return index >= 0 ? playList.get(index).getResourceId() : getCurrentResourceId();
    }

    /** Puts the loaded video in place of the entry of the same resource, else at the end; its index. */
    public int updatePlayItem(CSProPlayListItem item) {
        int index = indexOfResource(item.getResourceId());
        if (index >= 0) {
            playList.set(index, item);
            return index;
        }
        playList.add(item);
        return playList.size() - 1;
    }

    /** Puts the loaded playback videos in the list; the index of the one played now, or -1. */
    public int updatePlaybackResources(List<CSProPlayListItem> resources) {
        if (resources != null) {
            for (CSProPlayListItem item : resources) {
                updatePlayItem(item);
            }
        }
        return getCurrentPlayIndex();
    }
}
