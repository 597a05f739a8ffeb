package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class QuestionIdsByLessonIdsRes extends BaseRes implements Serializable {
    public Object data;
    public String questionIds;

    public Object getData() {
        return data;
    }

    public String getQuestionIds() {
        return questionIds;
    }
}
