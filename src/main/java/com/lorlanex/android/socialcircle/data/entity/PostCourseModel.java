package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostCourseModel implements Serializable {
    public List<Object> adapterCommentList;
    public String commentIsTop;
    public String coverUrl;
    public boolean hasPlaybackVideo;
    public long id;
    public boolean isShowMoreComment;
    public long lessonId;
    public String lessonName;
    public long liveEndTime;
    public String liveLesson;
    public long liveRoomId;
    public String liveScreenModel;
    public long liveStartTime;
    public String liveUrl;
    public int type;
    public int videoHeight;
    public int videoWidth;

    public boolean isShowMoreComment() {
        return isShowMoreComment;
    }
}
