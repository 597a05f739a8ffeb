package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class PaperQuestionAnswerDetailList implements Serializable {
    public java.util.HashMap<java.lang.String,com.velrono.data.server.entity.PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailList;

    public static class PaperAnswerDetail implements Serializable {
        public java.util.ArrayList<com.velrono.data.server.entity.AnswerDetail> answerDetail;
    }
}
