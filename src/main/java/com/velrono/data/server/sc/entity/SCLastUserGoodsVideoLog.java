/*
 * Last video log entry within a bought goods. It holds the ids from order, goods and product down
 * to lesson, resource, schedule and stage, along with names, the teacher, the status, the length
 * and the video position. Through IRecentWatchTimeGetter it reports its recent watch time.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCLastUserGoodsVideoLog implements Serializable, com.velrono.data.db.entity.IRecentWatchTimeGetter {
    public long buyOrderId;
    public int categoryId;
    public long courseId;
    public long goodsId;
    public String goodsName;
    public boolean isCspro;
    public boolean isTextAudioLesson;
    public long length;
    public long lessonId;
    public String lessonName;
    public long liveCourseId;
    public long pathId;
    public String pathName;
    public long productId;
    public String progress;
    public long resourceId;
    public int resourceType;
    public long scheduleId;
    public String secondCat;
    public int secondCategory;
    public String secondCategoryName;
    public long stageGroupId;
    public long stageId;
    public long startTime;
    public int status;
    public String teacherImg;
    public String teacherName;
    public int type;
    public int videoPosition;

    public boolean isTextAudioLesson() {
        return isTextAudioLesson;
    }

    /**
     * The recent watch time is simply startTime; no other field is used to derive it.
     */
    @Override
    public long getRecentWatchTime() {
        return startTime;
    }
}
