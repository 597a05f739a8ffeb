package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AnswerListRes extends BaseRes implements Serializable {
    public long answerDetailByTopicId;
    public com.velrono.data.server.entity.HomeworkAnswer createHomeworkAnswer;
    public com.velrono.data.server.response.AnswerListRes.Data data;

    public long getAnswerDetailByTopicId() {
        return answerDetailByTopicId;
    }

    public static class Data implements Serializable {
        public java.util.List<com.velrono.data.server.entity.UserAnswerDetail> homeworkAnswerDetailList;
    }
}
