package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class BaseQuestion implements Serializable {
    public List<Object> answers;
    public String baseQuestion;
    public String firstTopic;
    public boolean isCaseOrDiscussAnswerType;
    public boolean isFinish;
    public boolean isShortAnswerType;
    public boolean isShortSubAnswer;
    public String question;
    public long questionId;
    public String questionModel;
    public String questionSubTypeName;
    public int questionType;
    public String safeContent;
    public int safeQType;
    public int safeSubType;
    public String supportPhotoU;
    public String supportPhotoUpload;
    public int topicListSize;
    public List<Object> topic_list;
    public List<Object> topics;
    public int type;

    public String getFirstTopic() {
        return firstTopic;
    }

    public boolean isCaseOrDiscussAnswerType() {
        return isCaseOrDiscussAnswerType;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isShortAnswerType() {
        return isShortAnswerType;
    }

    public boolean isShortSubAnswer() {
        return isShortSubAnswer;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getSafeQType() {
        return safeQType;
    }

    public List<Object> getTopics() {
        return topics;
    }
}
