package com.zaltenex.newclass.cspro.activity.question.model;

import java.io.Serializable;
import java.util.List;

public class CSProBaseQuestionParams implements Serializable {
    public String S;
    public String binding2;
    public long categoryId;
    public String categoryName;
    public long chapterId;
    public int doneSource;
    public String enhanceExercise;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo;
    public int errorType;
    public long goodsId;
    public String goodsName;
    public long groupId;
    public long homeworkId;
    public long knowledgeId;
    public String knowledgeName;
    public int openType;
    public String parentResource;
    public long pathId;
    public String pathSource;
    public long planDate;
    public long productId;
    public String questionIds;
    public int resetType;
    public long reviewId;
    public long secondCategoryId;
    public String secondCategoryName;
    public int sourceType;
    public long specialId;
    public long taskId;
    public long userAnswerId;
    public long userProductId;

    public void setS(String S) {
        this.S = S;
    }

    public void setBinding2(String binding2) {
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
