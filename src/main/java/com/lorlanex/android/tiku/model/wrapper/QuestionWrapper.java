package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class QuestionWrapper implements Serializable {
    public java.util.ArrayList<com.lorlanex.android.tiku.model.wrapper.QuestionWrapper.Answer> answers;
    public boolean autoShowAnswer;
    public com.lorlanex.android.tiku.question.model.BaseQuestion baseQuestion;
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
    public boolean isShowUserAnswerResult;
    public boolean isSupportQTypeAlias;
    public boolean paperExercise;
    public int paperTextAnalyseConfig;
    public String question;
    public long questionId;
    public android.os.Parcelable questionStoreState;
    public String reset;
    public boolean showAnalyze;
    public int startTopicIndex;
    public String titleName;
    public int topicTotalCount;
    public int type;

    public void setAutoShowAnswer(boolean autoShowAnswer) {
        this.autoShowAnswer = autoShowAnswer;
    }

    public com.lorlanex.android.tiku.question.model.BaseQuestion getBaseQuestion() {
        return baseQuestion;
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

    public void setPaperExercise(boolean paperExercise) {
        this.paperExercise = paperExercise;
    }

    public void setPaperTextAnalyseConfig(int paperTextAnalyseConfig) {
        this.paperTextAnalyseConfig = paperTextAnalyseConfig;
    }

    public long getQuestionId() {
        return questionId;
    }

    public android.os.Parcelable getQuestionStoreState() {
        return questionStoreState;
    }

    public void setShowAnalyze(boolean showAnalyze) {
        this.showAnalyze = showAnalyze;
    }

    public static class Answer implements Serializable {
        public List<Object> blankAnswers;
        public List<Object> optionAnswers;
        public int qtype;
        public long questionId;
        public int questionIndex;
        public long topicId;
    }
}
