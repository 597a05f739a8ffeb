package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PaperQuestionAnswerDetailList implements Serializable {
    public com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes.AnswerSummary answerSummary;
    public com.velrono.data.server.cspro.entity.CSProAssisitKetFeedback feedback;
    /** The user's answer of each question, keyed by the question id as text. */
    public HashMap<String, PaperAnswerDetail> userAnswerDetailList;

    public static class PaperAnswerDetail implements Serializable {
        public java.util.ArrayList<com.velrono.data.server.entity.AnswerDetail> answerDetail;
        /** The question's score in this answer record. */
        public float score;
        public long userAnswerId;
    }
}
