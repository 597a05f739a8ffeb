package com.velrono.data.courseschedule.entity;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The homework of a lesson: for each, the ids of its questions.
 */
public class LessonHomeworkDetailsRes extends BaseRes {

    public List<LessonHomework> data;

    public static class LessonHomework {
        public long homeworkId;
        public List<Long> questionIds;
    }
}
