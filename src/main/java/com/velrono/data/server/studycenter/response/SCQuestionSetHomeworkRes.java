package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQuestionSetHomeworkRes extends BaseRes implements Serializable {
    public Object data;

    public static class HomeworkListDto implements Serializable {
        public long productId;
        public String totalLessonIds;
    }
}
