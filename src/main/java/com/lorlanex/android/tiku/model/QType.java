package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class QType implements Serializable {
    public List<Object> QTypeAlias;
    public String allQuestionTypeString;
    public String questionTypeSimpleString;
    public String questionTypeString;

    public List<Object> getQTypeAlias() {
        return QTypeAlias;
    }

    public String getAllQuestionTypeString() {
        return allQuestionTypeString;
    }

    public String getQuestionTypeSimpleString() {
        return questionTypeSimpleString;
    }

    public String getQuestionTypeString() {
        return questionTypeString;
    }
}
