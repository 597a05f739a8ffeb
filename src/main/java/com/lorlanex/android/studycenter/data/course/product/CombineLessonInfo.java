package com.lorlanex.android.studycenter.data.course.product;

import java.io.Serializable;

/**
 * One entry of a combined course's lesson list: the lesson, its course, how many have studied it and
 * the user's progress in it (1 finished).
 */
public class CombineLessonInfo implements Serializable {
    public CombineLessonDetail lesson;
    public long courseId;
    public int categoryId;
    public Integer studyCount;
    public int studyProgress;

    public CombineLessonDetail getLesson() {
        return lesson;
    }

    public Integer getStudyCount() {
        return studyCount;
    }
}
