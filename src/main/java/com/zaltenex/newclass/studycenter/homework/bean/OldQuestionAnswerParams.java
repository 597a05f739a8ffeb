/*
 * A plain bean carrying what an old-style answer screen needs to open, with a getter and setter
 * for each field. It does no validation. Unset numeric fields stay 0 and unset object fields stay
 * null. Because it is Serializable with serializable field types, the whole object can be passed
 * as a Serializable extra.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What opens an old-style (course homework) answer screen: the homework's product, lesson and
 * questions, how it opens (answer, analysis, report) and where it was opened from.
 */
public class OldQuestionAnswerParams implements Serializable {
    private int goodsId;
    private int productId;
    private int lessonId;
    /**
     * An ArrayList rather than a List, so the field's type is itself serializable. The getter
     * returns this same list, so a caller's changes show up here.
     */
    private ArrayList<Long> questionIds;
    private long paragraphId;
    /**
     * A zero-based position in questionIds; it stays 0, the first question, unless it is set.
     */
    private int currentQuestionPosition;
    private int openType;
    private int questionType;
    private int categoryId;
    private int sourceType;
    /**
     * Stays null unless set, unlike the numeric fields, which default to 0.
     */
    private String userAnswerId;
    private int showType;
    private int productType;
    private int errorType;
    private int fromPage;
    private long knowledgeId;
    private long chapterId;

    public int getGoodsId() { return goodsId; }
    public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
    public int getProductId() { return productId; }
    public void setProductId(int productId) { this.productId = productId; }
    public int getLessonId() { return lessonId; }
    public void setLessonId(int lessonId) { this.lessonId = lessonId; }
    public ArrayList<Long> getQuestionIds() { return questionIds; }
    public void setQuestionIds(ArrayList<Long> questionIds) { this.questionIds = questionIds; }
    public long getParagraphId() { return paragraphId; }
    public void setParagraphId(long paragraphId) { this.paragraphId = paragraphId; }
    public int getCurrentQuestionPosition() { return currentQuestionPosition; }
    public void setCurrentQuestionPosition(int currentQuestionPosition) { this.currentQuestionPosition = currentQuestionPosition; }
    public int getOpenType() { return openType; }
    public void setOpenType(int openType) { this.openType = openType; }
    public int getQuestionType() { return questionType; }
    public void setQuestionType(int questionType) { this.questionType = questionType; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public String getUserAnswerId() { return userAnswerId; }
    public void setUserAnswerId(String userAnswerId) { this.userAnswerId = userAnswerId; }
    public int getShowType() { return showType; }
    public void setShowType(int showType) { this.showType = showType; }
    public int getProductType() { return productType; }
    public void setProductType(int productType) { this.productType = productType; }
    public int getErrorType() { return errorType; }
    public void setErrorType(int errorType) { this.errorType = errorType; }
    public int getFromPage() { return fromPage; }
    public void setFromPage(int fromPage) { this.fromPage = fromPage; }
    public long getKnowledgeId() { return knowledgeId; }
    public void setKnowledgeId(long knowledgeId) { this.knowledgeId = knowledgeId; }
    public long getChapterId() { return chapterId; }
    public void setChapterId(long chapterId) { this.chapterId = chapterId; }
}
