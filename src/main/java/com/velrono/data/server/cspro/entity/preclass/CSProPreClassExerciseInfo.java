package com.velrono.data.server.cspro.entity.preclass;

import java.io.Serializable;
import java.util.List;

public class CSProPreClassExerciseInfo implements Serializable {
    public boolean hasLo;
    public boolean isAnswered;
    public boolean isHomeWorkType;
    public boolean isPaperType;
    public long pathId;
    public long preClassExerciseId;
    public java.lang.String preClassHomeworkAnswerId;
    public java.lang.String preClassPaperAnswerId;
    public List<Object> preClassQuestionIdList;

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isHomeWorkType() {
        return isHomeWorkType;
    }

    public boolean isPaperType() {
        return isPaperType;
    }

    public long getPathId() {
        return pathId;
    }

    public java.lang.String getPreClassHomeworkAnswerId() {
        return preClassHomeworkAnswerId;
    }

    public void setPreClassHomeworkAnswerId(java.lang.String preClassHomeworkAnswerId) {
        this.preClassHomeworkAnswerId = preClassHomeworkAnswerId;
    }

    public java.lang.String getPreClassPaperAnswerId() {
        return preClassPaperAnswerId;
    }

    public void setPreClassPaperAnswerId(java.lang.String preClassPaperAnswerId) {
        this.preClassPaperAnswerId = preClassPaperAnswerId;
    }

    public List<Object> getPreClassQuestionIdList() {
        return preClassQuestionIdList;
    }
}
