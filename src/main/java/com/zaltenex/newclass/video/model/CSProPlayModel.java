package com.zaltenex.newclass.video.model;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.video.CSProPlayListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import node.CSProBaseNodeTask;
import node.CSProLiveNodeTask;
import node.CSProRecordTask;

/**
 * What the CSPro play page plays: the lessons (nodes) of the path and the one to start with, the
 * videos already at hand (e.g. downloaded ones) and the tasks learnt of the path.
 */
public class CSProPlayModel implements Serializable {
    public CSProBaseNodeTask curNodePlayTask;
    public List<CSProBaseNodeTask> videoList = new ArrayList<>();
    public List<CSProPlayListItem> playItemList = new ArrayList<>();
    public String studyMethodName;
    public int finishTaskCount;
    public int updateTaskCount;

    public CSProBaseNodeTask getCurNodePlayTask() {
        return curNodePlayTask;
    }

    public List<CSProBaseNodeTask> getVideoList() {
        return videoList;
    }

    public List<CSProPlayListItem> getPlayItemList() {
        return playItemList;
    }

    public String getStudyMethodName() {
        return studyMethodName;
    }

    public int getFinishTaskCount() {
        return finishTaskCount;
    }

    public int getUpdateTaskCount() {
        return updateTaskCount;
    }

    /** A recorded lesson for a video, a live lesson for a live one, else a plain task (material, exercise). */
    public static CSProBaseNodeTask createNode(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        if (detail.isVideoType()) {
            return new CSProRecordTask(detail);
        }
        if (detail.getResourceLive() != null) {
            return new CSProLiveNodeTask(detail);
        }
        return new CSProBaseNodeTask(detail);
    }

    /**
     * The plan's tasks in order; node videoId is played, else (no video id) the task of resourceId the page was
     * opened for, else the first not complete, else the first.
     */
    public static CSProPlayModel fromDetails(List<CSProStudyPlanDetailRes.StudyPlanDetail> details, long videoId,
                                             long resourceId) {
        CSProPlayModel model = new CSProPlayModel();
        CSProBaseNodeTask firstUnfinished = null;
        for (CSProStudyPlanDetailRes.StudyPlanDetail detail : details) {
            CSProBaseNodeTask node = createNode(detail);
            model.videoList.add(node);
            if (node.getPathId() == videoId || (videoId <= 0 && resourceId > 0 && detail.getResourceId() == resourceId)) {
                model.curNodePlayTask = node;
            }
            if (firstUnfinished == null && !detail.isComplete()) {
                firstUnfinished = node;
            }
            if (detail.isComplete()) {
                model.finishTaskCount++;
            }
        }
        model.updateTaskCount = details.size();
        if (model.curNodePlayTask == null && !model.videoList.isEmpty()) {
            model.curNodePlayTask = firstUnfinished != null ? firstUnfinished : model.videoList.get(0);
        }
        return model;
    }
}
