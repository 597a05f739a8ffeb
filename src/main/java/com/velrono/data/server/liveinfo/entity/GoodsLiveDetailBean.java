package com.velrono.data.server.liveinfo.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsLiveDetailBean implements Serializable {
    public int belongSeatNum;
    public long categoryId;
    public String categoryName;
    public long classId;
    public String cname;
    public long endTime;
    public String g;
    public long goodsId;
    public long id;
    public boolean isFree;
    public boolean isSubscribe;
    public boolean isSummit;
    public long lessonId;
    public long liveLessonId;
    public String liveLessonName;
    public long liveProductId;
    public long secondCategoryId;
    public String secondCategoryName;
    public String sid;
    public long startTime;
    public long teacherId;
    public String teacherName;
    public long topId;
    public int total;

    public int getBelongSeatNum() {
        return belongSeatNum;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public boolean isSummit() {
        return isSummit;
    }
}
