package com.zaltenex.newclass.cspro.activity.question.model;

import java.io.Serializable;
import java.util.List;

public class CSProBaseQuestionParams implements Serializable {
    public String S;
    public String binding2;
    public int categoryId;
    public String categoryName;
    public long chapterId;
    public int doneSource;
    public String enhanceExercise;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo;
    public int errorType;
    public int goodsId;
    public String goodsName;
    public long groupId;
    public long homeworkId;
    public long knowledgeId;
    public String knowledgeName;
    public int mode;
    public int openType;
    public String parentResource;
    public long pathId;
    public int pathSource;
    public String planDate;
    public long productId;
    public String questionIds;
    public int resetType;
    public long reviewId;
    public int secondCategoryId;
    public String secondCategoryName;
    public int sourceType;
    public long specialId;
    public long taskId;
    public String userAnswerId;
    public long userProductId;

    public void setS(String S) {
        this.S = S;
    }

    public void setBinding2(String binding2) {
        this.binding2 = binding2;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setEnhanceExerciseInfo(com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo) {
        this.enhanceExerciseInfo = enhanceExerciseInfo;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkId(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setResetType(int resetType) {
        this.resetType = resetType;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserAnswerId(String userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public void setUserProductId(long userProductId) {
        this.userProductId = userProductId;
    }
}
