package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class CourseDetail2 implements Serializable {
    public long chapterId;
    public String chapterName;
    public long courseId;
    public String fillFromLesson;
    public String hdUrl;
    public String hqLessonIdForLesson;
    public long lessonId;
    public String lessonName;
    public String mdUrl;
    public int playPosition;
    public long resourceId;
    public String sdUrl;
}
