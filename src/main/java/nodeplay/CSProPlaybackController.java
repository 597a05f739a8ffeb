package nodeplay;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.video.CSProPlayListItem;

import java.util.List;

import node.CSProBaseNodeTask;

/** The catalogue of the play page: told of the path's nodes and of what the page loads for them. */
public interface CSProPlaybackController extends PlaybackSwitcher {
    void setVideoList(List<CSProBaseNodeTask> videoList, CSProBaseNodeTask current);

    void updateStudyPlanDetail(CSProStudyPlanDetailRes.StudyPlanDetail detail);

    void onHomeworkRefreshed(CSProStudyPlanDetailRes.StudyPlanDetail detail);

    void onPlayInfoLoaded(CSProPlayListItem item);

    void onPlaybackResourcesLoaded(List<CSProPlayListItem> resources);
}
