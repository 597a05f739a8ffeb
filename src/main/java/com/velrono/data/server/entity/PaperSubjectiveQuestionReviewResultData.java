package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class PaperSubjectiveQuestionReviewResultData implements Serializable {
    /** The question and topic the review is of; null when not given. */
    public Long questionId;
    public Long topicId;

    public long getSafeQuestionId() {
        return questionId == null ? 0 : questionId;
    }

    public long getSafeTopicId() {
        return topicId == null ? 0 : topicId;
    }
}
