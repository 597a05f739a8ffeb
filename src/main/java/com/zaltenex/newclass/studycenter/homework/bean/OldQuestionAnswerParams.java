package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class OldQuestionAnswerParams implements Serializable {
    public android.os.Bundle categoryId;
    public android.os.Bundle chapterId;
    public android.os.Bundle currentQuestionPosition;
    public int errorType;
    public int fromPage;
    public long goodsId;
    public long knowledgeId;
    public List<Object> les;
    public long lessonId;
    public int openType;
    public android.os.Bundle paragraphId;
    public long productId;
    public int productType;
    public android.os.Bundle questionIds;
    public int questionType;
    public int showType;
    public int sourceType;
    public long userAnswerId;

    public android.os.Bundle getCategoryId() {
        return categoryId;
    }

    public android.os.Bundle getChapterId() {
        return chapterId;
    }

    public android.os.Bundle getCurrentQuestionPosition() {
        return currentQuestionPosition;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getFromPage() {
        return fromPage;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public List<Object> getLes() {
        return les;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public android.os.Bundle getParagraphId() {
        return paragraphId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public android.os.Bundle getQuestionIds() {
        return questionIds;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }
}
