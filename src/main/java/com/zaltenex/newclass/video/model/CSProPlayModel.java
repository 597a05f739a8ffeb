package com.zaltenex.newclass.video.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import node.CSProBaseNodeTask;

/** What the CSPro play page plays: the lessons (nodes) of the path and the one to start with. */
public class CSProPlayModel implements Serializable {
    public CSProBaseNodeTask curNodePlayTask;
    public List<CSProBaseNodeTask> videoList = new ArrayList<>();

    public CSProBaseNodeTask getCurNodePlayTask() {
        return curNodePlayTask;
    }

    public List<CSProBaseNodeTask> getVideoList() {
        return videoList;
    }
}
