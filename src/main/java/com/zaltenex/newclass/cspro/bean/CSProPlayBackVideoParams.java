package com.zaltenex.newclass.cspro.bean;

import java.io.Serializable;
import java.util.List;

public class CSProPlayBackVideoParams implements Serializable {
    public String CSProEnhance;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo CSProEnhanceExerciseInfo;
    public com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo CSProHomeworkInfo;
    public long buyOrderId;
    public long categoryId;
    public int courseType;
    public long endDate;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo;
    public long goodsId;
    public long knowledgeId;
    public String knowledgeName;
    public long pathId;
    public int pathSource;
    public long planDate;
    public long playTime;
    public long productId;
    public String productName;
    public long resourceId;
    public long resourceTaskId;
    public long secondCategoryId;
    public long stageId;
    public long startDate;
    public long videoId;

    public String getCSProEnhance() {
        return CSProEnhance;
    }

    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo getCSProEnhanceExerciseInfo() {
        return CSProEnhanceExerciseInfo;
    }

    public com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo getCSProHomeworkInfo() {
        return CSProHomeworkInfo;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getCourseType() {
        return courseType;
    }

    public long getEndDate() {
        return endDate;
    }

    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo getEnhanceExerciseInfo() {
        return enhanceExerciseInfo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public long getPlanDate() {
        return planDate;
    }

    public long getPlayTime() {
        return playTime;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public long getResourceTaskId() {
        return resourceTaskId;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public long getStageId() {
        return stageId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getVideoId() {
        return videoId;
    }
}
