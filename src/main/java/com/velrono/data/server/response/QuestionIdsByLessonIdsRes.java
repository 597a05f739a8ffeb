package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QuestionIdsByLessonIdsRes extends BaseRes implements Serializable {
    /** The homework question ids of each lesson, by lesson id. */
    public Map<Long, List<Long>> data;

    public Map<Long, List<Long>> getData() {
        return data;
    }

    /** The lesson's question ids; null when the lesson has none. */
    public List<Long> getQuestionIds(long lessonId) {
        return data == null ? null : data.get(lessonId);
    }

    public List<Long> getQuestionIds(int lessonId) {
        return getQuestionIds((long) lessonId);
    }
}
