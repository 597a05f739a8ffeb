package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerDetail implements Serializable {
    public List<String> answer;
    /** 1 对，2 错 */
    public int isRight;
    public double score;
    public long questionId;
    public long topicId;
    public long userHomeworkId;
    public String userHomeworkIdStr;
    /** The answer record (of a paper) this answer belongs to. */
    public long userAnswerId;

    /** The answer as the user's answer of the part. */
    public HomeworkAnswer transformUserAnswer() {
        HomeworkAnswer userAnswer = new HomeworkAnswer();
        userAnswer.questionId = questionId;
        userAnswer.topicId = topicId;
        userAnswer.answer = answer == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(answer);
        userAnswer.userHomeworkId = userHomeworkId;
        return userAnswer;
    }
}
