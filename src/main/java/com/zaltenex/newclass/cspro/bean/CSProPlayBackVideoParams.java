package com.zaltenex.newclass.cspro.bean;

import java.io.Serializable;
import java.util.List;

public class CSProPlayBackVideoParams implements Serializable {
    public String CSProEnhance;
    public com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo CSProHomeworkInfo;
    public long categoryId;
    public int courseType;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo;
    public long goodsId;
    public long knowledgeId;
    public String knowledgeName;
    public long pathId;
    public String pathSource;
    public long playTime;
    public long productId;
    public long resourceId;
    public long resourceTaskId;
    public long secondCategoryId;
    public long videoId;

    public String getCSProEnhance() {
        return CSProEnhance;
    }

    public com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo getCSProHomeworkInfo() {
        return CSProHomeworkInfo;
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

    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo getEnhanceExerciseInfo() {
        return enhanceExerciseInfo;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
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

    public void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public long getResourceTaskId() {
        return resourceTaskId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public long getVideoId() {
        return videoId;
    }
}
