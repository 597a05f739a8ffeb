package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {
    public String analysis_text;
    public String analysis_text1;
    public String analysis_text2;
    public long knowledgeId;
    public List<Object> knowledgeIdList;
    public List<Object> options;
    public int questionType;
    public long topicId;
    public static final String CREATOR = "";

    public List<Object> getOptions() {
        return options;
    }

    public int getQuestionType() {
        return questionType;
    }

    public long getTopicId() {
        return topicId;
    }
}
