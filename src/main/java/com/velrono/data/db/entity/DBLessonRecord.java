/*
 * Carries one lesson watch record, with catalogue ids and names, the lesson's length and position,
 * and the watch time and type, as a Serializable bean with public fields and setters. By
 * implementing IRecentWatchTimeGetter it hands its watch time to code that works on that interface
 * without knowing this type. DBLessonRecordDao persists every field, each to its own column.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLessonRecord implements Serializable, IRecentWatchTimeGetter {
    public long categoryId;
    public String categoryName;
    public String courseSched;
    public long courseScheduleId;
    public long goodsId;
    public long hqLessonId;
    public long hqProductId;
    /**
     * Boxed so it can be null before the first insert; DBLessonRecordDao stores the new row id
     * here afterwards.
     */
    public Long id;
    public long length;
    public long lessonId;
    public String lessonName;
    public String lessonType;
    public int position;
    public long resourceVideoId;
    public int secondCategoryId;
    public String secondCategoryName;
    public long stageGroupId;
    public long stageId;
    public String teacherName;
    public long userId;
    public long watchTime;
    public int watchType;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCourseSched(String courseSched) {
        this.courseSched = courseSched;
    }

    public void setCourseScheduleId(long courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setHqLessonId(long hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public void setHqProductId(long hqProductId) {
        this.hqProductId = hqProductId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResourceVideoId(long resourceVideoId) {
        this.resourceVideoId = resourceVideoId;
    }

    /**
     * The only int id here, since every other id field is a long; the DAO reads it back with
     * getInt, so it holds only values in int range.
     */
    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setStageGroupId(long stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public long getLength() {
        return length;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the same field as getWatchTime, so a setWatchTime call changes what both report.
     */
    @Override
    public long getRecentWatchTime() {
        return watchTime;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }
}
