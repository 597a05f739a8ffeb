/*
 * Holds the fields of a course evaluation: the goods, product and resource it is about, the
 * evaluated object, its type and its scores. Being Serializable, it and subclasses such as the
 * audio lesson evaluation can be put into an Intent or Bundle as one object.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitEvaluateInfo implements Serializable {
    /**
     * The content, teacher, progress and rating scores are floats, while the default and last
     * progress and rating scores are whole numbers.
     */
    public float contentScore;
    public int defaultProgressScore;
    public int defaultRatingScore;
    public long goodsGroupId;
    public int goodsId;
    public int lastProgressScore;
    public int lastRatingScore;
    public int objId;
    public String objName;
    public int productId;
    public int productType;
    public float progressScore;
    public float ratingScore;
    public int resourceId;
    public String resourceName;
    public float teacherScore;
    public int type;

    public void setContentScore(float contentScore) {
        this.contentScore = contentScore;
    }

    /**
     * Only the defaults have getters; the last scores can be set but are read only through the
     * public fields.
     */
    public int getDefaultProgressScore() {
        return defaultProgressScore;
    }

    public int getDefaultRatingScore() {
        return defaultRatingScore;
    }

    public void setGoodsGroupId(long goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLastProgressScore(int lastProgressScore) {
        this.lastProgressScore = lastProgressScore;
    }

    public void setLastRatingScore(int lastRatingScore) {
        this.lastRatingScore = lastRatingScore;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProgressScore(float progressScore) {
        this.progressScore = progressScore;
    }

    public void setRatingScore(float ratingScore) {
        this.ratingScore = ratingScore;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setTeacherScore(float teacherScore) {
        this.teacherScore = teacherScore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getGoodsGroupId() {
        return goodsGroupId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }
}
