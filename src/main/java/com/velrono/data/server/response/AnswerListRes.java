/*
 * Server reply for a user's homework answers, with data wrapping a list of UserAnswerDetail.
 * getAnswerDetailByTopicId scans a given AnswerDetail list and passes the match to
 * createHomeworkAnswer, which builds a new HomeworkAnswer; both helpers read only their arguments.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AnswerListRes extends BaseRes implements Serializable {
    public com.velrono.data.server.response.AnswerListRes.Data data;

    /** The user's answer to the topic, from the first detail of that topic; null when none. */
    public com.velrono.data.server.entity.HomeworkAnswer getAnswerDetailByTopicId(
            java.util.List<com.velrono.data.server.entity.AnswerDetail> answerDetails, long qId, long topicId) {
        // A null list yields null rather than an exception.
        if (answerDetails != null) {
            for (com.velrono.data.server.entity.AnswerDetail answerDetail : answerDetails) {
                // The first match wins: with details for topics 7, 9 and 9 and topicId 9, the
                // second entry is used.
                if (answerDetail.topicId == topicId) {
                    return createHomeworkAnswer(qId, topicId, answerDetail.answer, answerDetail.userHomeworkId);
                }
            }
        }
        // Also reached when the list is empty or no detail has the topic.
        return null;
    }

    public com.velrono.data.server.entity.HomeworkAnswer createHomeworkAnswer(long qId, long topicId,
            java.util.List<String> answer, long userHomeworkId) {
        com.velrono.data.server.entity.HomeworkAnswer homeworkAnswer = new com.velrono.data.server.entity.HomeworkAnswer();
        homeworkAnswer.questionId = qId;
        homeworkAnswer.topicId = topicId;
        homeworkAnswer.answer = answer;
        homeworkAnswer.userHomeworkId = userHomeworkId;
        return homeworkAnswer;
    }

    public static class Data implements Serializable {
        public java.util.List<com.velrono.data.server.entity.UserAnswerDetail> homeworkAnswerDetailList;
    }
}
