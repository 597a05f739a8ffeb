package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class UserAnswerDetail implements Serializable {
    public java.util.ArrayList<com.velrono.data.server.entity.AnswerDetail> answer_detail;
    public long questionId;
    /** 1 right, 2 wrong; null when not marked. */
    public Integer isRight;
    public String userAnswerIdString;
    /** The review results of the question's subjective topics. */
    public List<PaperSubjectiveQuestionReviewResultData> questionReadOverVos;

    public String getUserAnswerIdString() {
        return userAnswerIdString;
    }
}
