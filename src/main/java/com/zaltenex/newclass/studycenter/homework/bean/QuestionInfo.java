package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable {
    public String homework;
    public boolean isCaseOrDiscussAnswerType;
    public boolean isShowAnalyze;
    public long questionId;
    public int questionIndex;

    public boolean isCaseOrDiscussAnswerType() {
        return isCaseOrDiscussAnswerType;
    }

    public boolean isShowAnalyze() {
        return isShowAnalyze;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }
}
