package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQSHomeworkSecondRes extends BaseRes implements Serializable {
    /** The course asked for, with its lessons' homework. */
    public SecondDTO data;

    /** A course with homework: its product and order, and its lessons. */
    public static class SecondDTO implements Serializable {
        public int productType;
        public int categoryId;
        public int goodsId;
        public String productName;
        public int secondCategory;
        public long buyOrderId;
        public List<LessonBeanListDTO> lessonBeanList;

        /** The lessons, each pointing back at this course; an empty list when there are none. */
        public List<LessonBeanListDTO> getLessonBeanList() {
            if (lessonBeanList == null) {
                lessonBeanList = new java.util.ArrayList<>();
            }
            for (LessonBeanListDTO lesson : lessonBeanList) {
                lesson.secondDTO = this;
            }
            return lessonBeanList;
        }

        /** A lesson's homework, with the user's progress and its read-over state. */
        public static class LessonBeanListDTO extends com.velrono.data.server.cspro.v7.readover.ReadOverStatusInfo {
            public String accuracy;
            public long deadline;
            public int finishCount;
            public boolean isHasHomeworkRecord;
            public String lastUserHomeworkIdStr;
            public int lessonId;
            public String lessonName;
            public int productId;
            public List<Long> questionIds;
            /** The course of the lesson, set by {@link SecondDTO#getLessonBeanList()}; not sent again for each lesson. */
            public transient SecondDTO secondDTO;
            public int status;
            public int totalCount;

            public List<Long> getQuestionIds() {
                return questionIds;
            }
        }
    }
}
