package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class PaperQuestionAnswerDetailList implements Serializable {
    public List<Object> userAnswerDetailList;

    public static class PaperAnswerDetail implements Serializable {
        public java.util.ArrayList<com.velrono.data.server.entity.AnswerDetail> answerDetail;
    }
}
