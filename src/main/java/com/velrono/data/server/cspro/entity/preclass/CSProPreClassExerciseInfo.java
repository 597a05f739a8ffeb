package com.velrono.data.server.cspro.entity.preclass;

import java.io.Serializable;
import java.util.List;

public class CSProPreClassExerciseInfo implements Serializable {
    public boolean hasLo;
    public boolean hasLocalRecord;
    public boolean isAnswered;
    public boolean isHomeWorkType;
    public boolean isPaperType;
    public long pathId;
    public long preClassAnswerId;
    public long preClassExerciseId;
    public String preClassHomeworkAnswerId;
    public String preClassPaperAnswerId;
    public List<Long> preClassQuestionIdList;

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

    public String getPreClassHomeworkAnswerId() {
        return preClassHomeworkAnswerId;
    }

    public void setPreClassHomeworkAnswerId(String preClassHomeworkAnswerId) {
        this.preClassHomeworkAnswerId = preClassHomeworkAnswerId;
    }

    public String getPreClassPaperAnswerId() {
        return preClassPaperAnswerId;
    }

    public void setPreClassPaperAnswerId(String preClassPaperAnswerId) {
        this.preClassPaperAnswerId = preClassPaperAnswerId;
    }

    public List<Long> getPreClassQuestionIdList() {
        return preClassQuestionIdList;
    }
}
