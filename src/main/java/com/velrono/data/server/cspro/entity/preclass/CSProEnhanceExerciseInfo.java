package com.velrono.data.server.cspro.entity.preclass;

import java.io.Serializable;
import java.util.List;

public class CSProEnhanceExerciseInfo implements Serializable {
    public long enhanceHomeworkId;
    public List<Long> enhanceQuestionList;
    public long enhanceUserAnswerId;
    public boolean fromRedo;
    public boolean isFromRedo;
    public boolean isUseCombineWithQuestionList;
    public boolean useCombineWithQuestionList;

    public long getEnhanceHomeworkId() {
        return enhanceHomeworkId;
    }

    public List<Long> getEnhanceQuestionList() {
        return enhanceQuestionList;
    }

    public long getEnhanceUserAnswerId() {
        return enhanceUserAnswerId;
    }

    public void setEnhanceUserAnswerId(long enhanceUserAnswerId) {
        this.enhanceUserAnswerId = enhanceUserAnswerId;
    }

    public void setFromRedo(boolean fromRedo) {
        this.fromRedo = fromRedo;
    }

    public boolean isFromRedo() {
        return isFromRedo;
    }

    public boolean isUseCombineWithQuestionList() {
        return isUseCombineWithQuestionList;
    }

    public void setUseCombineWithQuestionList(boolean useCombineWithQuestionList) {
        this.useCombineWithQuestionList = useCombineWithQuestionList;
    }
}
