package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class BaseTopic implements Serializable {
    public String aiAnalysis;
    public String aiAnalysisItem;
    public List<Object> analysisHtmlElements;
    public String answerDetail;
    public String answerOption;
    public String banner;
    public String iSCannotDoForThisQuestion;
    public boolean isShortAnswerType;
    public boolean isShowAnalyze;
    public List<Object> knowledge_names;
    public List<Object> optionList;
    public List<Object> options;
    public int qType;
    public String questionAnswerDetail;
    public long questionId;
    public boolean showAnalyze;
    public boolean showScore;
    public String supportPhoto;
    public String supportPhotoUpload;
    public long topicId;
    public int topicScore;
    public List<Object> uploadPicList;
    public String userAnswer;

    public void setAiAnalysis(String aiAnalysis) {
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

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
