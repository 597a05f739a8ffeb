package com.zaltenex.newclass.video.model;

import java.io.Serializable;
import java.util.List;

public class CSProPlayModel implements Serializable {
    public String curNodePlayTask;
    public int finishTaskCount;
    public List<Object> playItemList;
    public String studyMethodName;
    public int updateTaskCount;
    public List<Object> videoList;

    public String getCurNodePlayTask() {
        return curNodePlayTask;
    }

    public int getFinishTaskCount() {
        return finishTaskCount;
    }

    public List<Object> getPlayItemList() {
        return playItemList;
    }

    public String getStudyMethodName() {
        return studyMethodName;
    }

    public int getUpdateTaskCount() {
        return updateTaskCount;
    }

    public List<Object> getVideoList() {
        return videoList;
    }
}
