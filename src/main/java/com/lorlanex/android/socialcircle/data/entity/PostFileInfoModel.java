package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostFileInfoModel implements Serializable {
    public String changeAudioPlayState;
    public String changeAudioProgress;
    public int collectNum;
    public String collected;
    public String featured;
    public long fileId;
    public String fileName;
    public long id;
    public boolean isAudioFile;
    public boolean isRecordFile;
    public boolean isVideoFile;
    public List<Object> lessonList;
    public String owner;
    public String playUrl;
    public String pointed;
    public long postId;
    public String toAudioItem;

    public boolean isAudioFile() {
        return isAudioFile;
    }

    public boolean isRecordFile() {
        return isRecordFile;
    }

    public boolean isVideoFile() {
        return isVideoFile;
    }
}
