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
    /** Where the user stopped in the video, in milliseconds. */
    public long playPosition;
    public long resourceId;
    public String sdUrl;

    /**
     * Fills bean with the lesson of the course: its id, name and video (the lesson's video address, in
     * the best definition). The record type says how the lesson is watched and is not kept here.
     */
    public static void fillFromLesson(CourseDetail2 bean, com.velrono.data.db.entity.DBLesson lesson, int recordType,
                                      int courseId, String chapterName, long chapterId) {
        bean.courseId = courseId;
        bean.chapterId = chapterId;
        bean.chapterName = chapterName;
        bean.lessonId = lesson.lesson_id;
        bean.lessonName = lesson.title;
        bean.hdUrl = lesson.pak_url;
    }
}
