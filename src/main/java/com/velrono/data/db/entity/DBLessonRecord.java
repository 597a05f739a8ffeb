package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLessonRecord implements Serializable {
    public long categoryId;
    public String categoryName;
    public String courseSched;
    public long courseScheduleId;
    public long goodsId;
    public long hqLessonId;
    public long hqProductId;
    public Long id;
    public String length;
    public long lessonId;
    public String lessonName;
    public int lessonType;
    public int position;
    public long resourceVideoId;
    public long secondCategoryId;
    public String secondCategoryName;
    public long stageGroupId;
    public long stageId;
    public String teacherName;
    public long userId;
    public long watchTime;
    public int watchType;

    public void setCourseSched(String courseSched) {
        this.courseSched = courseSched;
    }

    public long getWatchTime() {
        return watchTime;
    }
}
