package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQSHomeworkSecondRes extends BaseRes implements Serializable {
    public Object data;

    public static class SecondDTO implements Serializable {

        public static class LessonBeanListDTO implements Serializable {
            public String accuracy;
            public String deadline;
            public int finishCount;
            public boolean isHasHomeworkRecord;
            public long lastReadOverAnswerId;
            public String lastUserHomeworkIdStr;
            public long lessonId;
            public String lessonName;
            public long productId;
            public List<Long> questionIds;
            public String secondDTO;
            public int status;
            public int totalCount;

            public List<Long> getQuestionIds() {
                return questionIds;
            }
        }
    }
}
