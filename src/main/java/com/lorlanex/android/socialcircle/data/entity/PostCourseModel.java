package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a course attached to a post: a live lesson with its room, stream URL, start and end times,
 * screen orientation and video size, plus the comments listed under it. The playback covers are
 * reached through liveLesson, then liveInfo, then playbackResList, and any link in that chain may
 * be null.
 */
public class PostCourseModel implements Serializable {
    public List<Object> adapterCommentList;
    public String commentIsTop;
    public String coverUrl;
    /**
     * This class never assigns it, so it is only read through hasPlaybackVideo().
     */
    private boolean hasPlaybackVideo;
    public long id;
    public boolean isShowMoreComment;
    public long lessonId;
    public String lessonName;
    public long liveEndTime;
    public LiveLesson liveLesson;
    public long liveRoomId;
    /** 0 for a landscape stream, 1 for portrait; null when unknown. */
    public Integer liveScreenModel;
    public long liveStartTime;
    public String liveUrl;
    public int type;
    /**
     * The stream's pixel size, which is 0 when the server sends none.
     */
    public int videoHeight;
    public int videoWidth;

    public boolean isShowMoreComment() {
        return isShowMoreComment;
    }

    public boolean hasPlaybackVideo() {
        return hasPlaybackVideo;
    }

    /** The live lesson behind a course post. */
    public static class LiveLesson implements Serializable {
        public LiveInfo liveInfo;
    }

    public static class LiveInfo implements Serializable {
        public List<PlaybackRes> playbackResList;
    }

    /** One recorded playback of the lesson. */
    public static class PlaybackRes implements Serializable {
        public String cover;
    }
}
