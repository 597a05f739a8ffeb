package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class QType implements Serializable {
    public List<Object> QTypeAlias;
    public boolean isSupportQTypeAlias;
    public String questionTypeName;
    public String questionTypeString;

    public List<Object> getQTypeAlias() {
        return QTypeAlias;
    }

    public boolean isSupportQTypeAlias() {
        return isSupportQTypeAlias;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public String getQuestionTypeString() {
        return questionTypeString;
    }
}
