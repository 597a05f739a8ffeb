package com.zaltenex.newclass.cspro.activity.question.model;

import java.io.Serializable;
import java.util.List;

public class CSProBaseQuestionParams implements Serializable {
    public java.lang.String S;
    public java.lang.String binding2;
    public String categoryName;
    public long chapterId;
    public String enhanceExercise;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo;
    public int errorType;
    public String goodsName;
    public long groupId;
    public long homeworkId;
    public int openType;
    public long pathId;
    public long planDate;
    public String questionIds;
    public int resetType;
    public long reviewId;
    public String secondCategoryName;
    public int sourceType;
    public long taskId;
    public long userAnswerId;
    public long userProductId;

    public void setS(java.lang.String S) {
        this.S = S;
    }

    public void setBinding2(java.lang.String binding2) {
        this.binding2 = binding2;
    }

    public void setEnhanceExerciseInfo(com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo) {
        this.enhanceExerciseInfo = enhanceExerciseInfo;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setResetType(int resetType) {
        this.resetType = resetType;
    }

    public void setUserProductId(long userProductId) {
        this.userProductId = userProductId;
    }
}
