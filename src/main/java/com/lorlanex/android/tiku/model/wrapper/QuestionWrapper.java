package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class QuestionWrapper implements Serializable {
    public java.util.ArrayList<com.lorlanex.android.tiku.model.wrapper.QuestionWrapper.Answer> answers;
    public boolean autoShowAnswer;
    public String baseQuestion;
    public String firstTopic;
    public String get;
    public String group;
    public int groupIndex;
    public boolean hasAnswers;
    public boolean isAutoShowAnswer;
    public boolean isAutoSwitch;
    public boolean isFinish;
    public boolean isRight;
    public boolean isShowAnalyze;
    public int isShowAnswer;
    public boolean isSupportQTypeAlias;
    public String question;
    public long questionId;
    public String reset;
    public int startTopicIndex;
    public String titleName;
    public int topicTotalCount;
    public int type;

    public void setAutoShowAnswer(boolean autoShowAnswer) {
        this.autoShowAnswer = autoShowAnswer;
    }

    public String getFirstTopic() {
        return firstTopic;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isRight() {
        return isRight;
    }

    public boolean getIsShowAnalyze() {
        return isShowAnalyze;
    }

    public int isShowAnswer() {
        return isShowAnswer;
    }

    public void setIsShowAnswer(int isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }

    public boolean isSupportQTypeAlias() {
        return isSupportQTypeAlias;
    }

    public long getQuestionId() {
        return questionId;
    }

    public static class Answer implements Serializable {
    }
}
