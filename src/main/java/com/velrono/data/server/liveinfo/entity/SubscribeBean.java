package com.velrono.data.server.liveinfo.entity;

import java.io.Serializable;
import java.util.List;

/** A live lesson to book, as the booking request describes it: the lesson, where it is booked from, and the recommendation strategy that showed it. */
public class SubscribeBean implements Serializable {
    public long liveId;
    public long startTime;
    public long endTime;
    public String teacherName;
    public String cname;
    /** The lesson of the live class, as the live lists name it. */
    public long lastLessonId;
    public int isSubscribe;
    public long topId;
    public String sid;
    public long teacherId;
    public long secondCategoryId;
    public String secondCategoryName;
    public long categoryId;
    public String categoryName;
    public String lessonName;
    public boolean isFree;
    public boolean isSummit;
    public long liveLessonId;
    public String liveLessonName;
    public long roomId;
    public int seatNum;
    public long liveProductId;
    public long goodsId;
    public String belongPage;
    public int source;
    public long strategyId;
    public String strategyName;
    public String strategyBelongExam;
    public int strategySortNum;
    /** The picture shown at the top of the live's detail. */
    public String liveDetailPictureUrl;

    public void setSource(int source) {
        this.source = source;
    }

    /** The booking of a live lesson of a list. */
    public static SubscribeBean getSubscribeBean(GoodsLiveDetailBean bean) {
        SubscribeBean subscribe = new SubscribeBean();
        subscribe.liveId = bean.id;
        subscribe.isSubscribe = bean.isSubscribe;
        subscribe.topId = bean.topId;
        subscribe.sid = bean.sid;
        subscribe.teacherId = bean.teacherId;
        subscribe.secondCategoryId = bean.secondCategoryId;
        subscribe.secondCategoryName = bean.secondCategoryName;
        subscribe.categoryId = bean.categoryId;
        subscribe.categoryName = bean.categoryName;
        subscribe.lessonName = bean.title;
        subscribe.isFree = bean.isFree;
        subscribe.isSummit = bean.isSummit;
        subscribe.liveLessonId = bean.liveLessonId;
        subscribe.liveLessonName = bean.liveLessonName;
        subscribe.roomId = bean.classId;
        subscribe.seatNum = bean.belongSeatNum;
        subscribe.liveProductId = bean.liveProductId;
        subscribe.goodsId = bean.goodsId;
        return subscribe;
    }
}
