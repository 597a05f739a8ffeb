package com.velrono.data.server.liveinfo.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsLiveDetailBean implements Serializable {
    /** A recorded playback of the lesson, in high, medium and standard definition. */
    public static class VideoResourceInfo implements Serializable {
        public String hdUrl;
        public String mdUrl;
        public String sdUrl;
    }

    /** The picture shown at the head of the live's detail, or null. */
    public String headerDetailPic;

    public String getShowHeaderDetailPic() {
        return showHeaderDetailPic;
    }

    public int belongSeatNum;
    public String categoryAlias;
    public String categoryAliasName;
    public long categoryId;
    public String categoryName;
    public long classId;
    public String cname;
    public long endTime;
    public String g;
    public long goodsId;
    public int id;
    public String introduce;
    public boolean isFree;
    public int isSubscribe;
    public boolean isSummit;
    public long lessonId;
    public long liveLessonId;
    public String liveLessonName;
    public int liveOnlineNum;
    public long liveProductId;
    public String liveTheme;
    public int positionOfAdapter;
    public long roomId;
    public long secondCategoryId;
    public String secondCategoryName;
    /** The picture on top of the live detail page. */
    public String showHeaderDetailPic;
    public String sid;
    public long startTime;
    public String teacherBigPic;
    public long teacherId;
    public String teacherLivePic;
    public String teacherName;
    public String title;
    public long topId;
    public int total;
    public int videoHeight;
    public List<VideoResourceInfo> videoResourceInfoList;
    public int videoWidth;

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /** The live has a recorded video to play back. */
    public boolean hasPlaybackVideo() {
        return videoResourceInfoList != null && !videoResourceInfoList.isEmpty();
    }

    public int getBelongSeatNum() {
        return belongSeatNum;
    }

    public String getCategoryAliasName() {
        return categoryAliasName;
    }

    public boolean isFree() {
        return isFree;
    }

    /** isSubscribe is 1 once the user has booked the live. */
    public boolean isSubscribe() {
        return isSubscribe == 1;
    }

    public boolean isSummit() {
        return isSummit;
    }

    public String getTeacherLivePic() {
        return teacherLivePic;
    }

    public String getTitle() {
        return title;
    }
}
