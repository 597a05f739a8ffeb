package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class BaseTopic implements Serializable {
    public java.lang.String aiAnalysis;
    public List<Object> analysisHtmlElements;
    public String answerDetail;
    public String answerOption;
    public String iSCannotDoForThisQuestion;
    public boolean isShortAnswerType;
    public List<Object> options;
    public int qType;
    public String questionAnswerDetail;
    public long questionId;
    public boolean showAnalyze;
    public String supportPhoto;
    public long topicId;
    public int topicScore;
    public List<Object> uploadPicList;
    public java.lang.String userAnswer;

    public void setAiAnalysis(java.lang.String aiAnalysis) {
        this.aiAnalysis = aiAnalysis;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public boolean isShortAnswerType() {
        return isShortAnswerType;
    }

    public void setShowAnalyze(boolean showAnalyze) {
        this.showAnalyze = showAnalyze;
    }

    public void setUserAnswer(java.lang.String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
