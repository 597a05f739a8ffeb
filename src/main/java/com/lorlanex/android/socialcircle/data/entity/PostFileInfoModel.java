package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

import com.lorlanex.android.socialcircle.post.audio.AudioInnerItem;

public class PostFileInfoModel implements Serializable {
    public String changeAudioPlayState;
    public String changeAudioProgress;
    public int collectNum;
    public String collected;
    public String featured;
    public long fileId;
    public String fileName;
    public String fileType;
    public String fileUrl;
    public long id;
    public boolean isAudioFile;
    public boolean isRecordFile;
    public boolean isVideoFile;
    public List<Object> lessonList;
    public PostUser owner;
    public String playUrl;
    public String pointed;
    public long postId;

    public boolean isAudioFile() {
        return isAudioFile;
    }

    public boolean isRecordFile() {
        return isRecordFile;
    }

    public boolean isVideoFile() {
        return isVideoFile;
    }

    /** This file as the audio play list keeps it, with the avatar of the user who posted it. */
    public AudioInnerItem toAudioItem(long uid, String nickName, String avatarUrl, long startPosition) {
        return new AudioInnerItem(String.valueOf(fileId), fileName, playUrl, avatarUrl);
    }
}
