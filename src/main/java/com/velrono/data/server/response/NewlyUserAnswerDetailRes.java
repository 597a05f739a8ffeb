package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.QuestionAnswerDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewlyUserAnswerDetailRes extends BaseRes implements Serializable {
    /** The user's latest answer of each question asked for. */
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /** The answer of each part (topic) of the question. */
        public List<AnswerDetailBean> answerDetail;
        public long questionId;
        public long userHomeworkId;
        public String userHomeworkIdStr;

        /** The user's answer of one part of a question, and whether it was right. */
        public static class AnswerDetailBean implements Serializable {
            public long questionId;
            public long topicId;
            public List<String> answer;
            public int isRight;
            public double score;
            public long userHomeworkId;
            public String userHomeworkIdStr;

            /** The answer as the question's analysis shows it. */
            public QuestionAnswerDetail transform() {
                QuestionAnswerDetail detail = new QuestionAnswerDetail();
                detail.answers = answer == null ? new ArrayList<>() : new ArrayList<>(answer);
                detail.setAnswerStr(answer == null ? "" : String.join(",", answer));
                return detail;
            }

            /** The answer as the user's answer of the part. */
            public HomeworkAnswer transformUserAnswer() {
                HomeworkAnswer userAnswer = new HomeworkAnswer();
                userAnswer.questionId = questionId;
                userAnswer.topicId = topicId;
                userAnswer.answer = answer == null ? new ArrayList<>() : new ArrayList<>(answer);
                userAnswer.userHomeworkId = userHomeworkId;
                return userAnswer;
            }

            /** The answer with its result, as the part's answer detail. */
            public AnswerDetail transformAnswerDetail() {
                AnswerDetail detail = new AnswerDetail();
                detail.answer = answer == null ? new ArrayList<>() : new ArrayList<>(answer);
                detail.isRight = isRight;
                detail.score = score;
                detail.questionId = questionId;
                detail.topicId = topicId;
                detail.userHomeworkId = userHomeworkId;
                detail.userHomeworkIdStr = userHomeworkIdStr;
                return detail;
            }
        }
    }
}
