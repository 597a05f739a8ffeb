package com.lorlanex.android.studycenter.data.course.product;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/** The homework of a combined course's lesson: the ids of its questions. */
public class LessonHomeworkRes extends BaseRes implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public List<Long> questionIdList;

        public List<Long> getQuestionIdList() {
            return questionIdList;
        }
    }
}
