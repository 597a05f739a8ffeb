package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionSetParams implements Serializable {
    public int buyType;
    public int categoryId;
    public List<Object> categoryList;
    public String deadline;
    public int goodsId;
    public long orderId;
    public int paperId;
    public String paperName;
    public long pathId;
    public int pathSource;
    public long periodId;
    public String planDate;
    public long productId;
    public List<Object> questionList;
    public String quoteSubjectIds;
    public com.velrono.data.server.cspro.entity.CSProSimpleResource resource;
    public int secondCategoryId;
    public String subjectIds;
    public int type;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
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

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuestionList(List<Object> questionList) {
        this.questionList = questionList;
    }

    public void setResource(com.velrono.data.server.cspro.entity.CSProSimpleResource resource) {
        this.resource = resource;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
