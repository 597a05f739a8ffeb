package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class OldQuestionAnswerParams implements Serializable {
    public long categoryId;
    public int currentQuestionPosition;
    public int errorType;
    public int fromPage;
    public long goodsId;
    public long knowledgeId;
    public List<Object> les;
    public long lessonId;
    public int openType;
    public long paragraphId;
    public long productId;
    public int productType;
    public String questionIds;
    public int questionType;
    public int showType;
    public int sourceType;
    public long userAnswerId;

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

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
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

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }
}
