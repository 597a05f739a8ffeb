/*
 * Holds, as one serializable object, the ids and names that pick a set of questions and the
 * course, path, task or paper they come from, for a question screen to read. The fields are public
 * and can be set directly or through the setters, each of which stores its argument as is.
 * fillGoodsParams copies the course's goods, product and subject in one step. Unset primitive ids
 * read as 0, while the boxed binding, chapterId and errorType read as null, so only those three
 * can tell "not given" apart from 0.
 */
package com.zaltenex.newclass.cspro.activity.question.model;

import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.velrono.data.server.cspro.entity.CSProSimpleResource;
import com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every field, so a non-null enhanceExercise or parentResource must be
 * of a serializable class, or writing the object fails with NotSerializableException.
 */
public class CSProBaseQuestionParams implements Serializable {
    public String S;
    /** Submit values the screen passes on to a redo; unset unless the screen had them. */
    public Integer binding;
    public long examPointId;
    public int categoryId;
    public String categoryName;
    /** The chapter the questions belong to; null when the screen takes it from its questions. */
    public Long chapterId;
    public int doneSource;
    /** The enhance exercise the questions come with (增强练习). */
    public CSProEnhanceExerciseInfo enhanceExercise;
    /** The kind of wrong questions asked for; null for all. */
    public Integer errorType;
    public int goodsId;
    public String goodsName;
    public long groupId;
    public long homeworkId;
    public long knowledgeId;
    public String knowledgeName;
    public int mode;
    public int openType;
    public CSProSimpleResource parentResource;
    /** The paper of a paper screen. */
    public int paperId;
    public long pathId;
    public int pathSource;
    public String planDate;
    public long productId;
    public String productName;
    public long orderId;
    /**
     * Declared as ArrayList, a serializable class; setQuestionIds keeps the caller's own list, so
     * later changes to it show here.
     */
    public ArrayList<Long> questionIds;
    public long resetType;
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

    public void setBinding(Integer binding) {
        this.binding = binding;
    }

    public void setExamPointId(long examPointId) {
        this.examPointId = examPointId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Writes the enhanceExercise field, whose name differs from this setter's.
     */
    public void setEnhanceExerciseInfo(CSProEnhanceExerciseInfo enhanceExerciseInfo) {
        this.enhanceExercise = enhanceExerciseInfo;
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

    public void setResetType(long resetType) {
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

    public int getCategoryId() {
        return categoryId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setQuestionIds(ArrayList<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    /**
     * Passing null keeps the chapter unset rather than 0.
     */
    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /** The knowledge point the questions were picked for. */
    public String qPointId;

    /** Takes the goods, product and subject of the course the questions belong to. */
    public void fillGoodsParams(CSProParams params) {
        // Overwrites only these nine course fields and leaves every other field as it was; a null
        // params throws NullPointerException on the first read.
        goodsId = params.goodsId;
        goodsName = params.goodsName;
        productId = params.productId;
        productName = params.productName;
        orderId = params.orderId;
        categoryId = params.categoryId;
        categoryName = params.categoryName;
        secondCategoryId = params.secondCategoryId;
        secondCategoryName = params.secondCategoryName;
    }
}
