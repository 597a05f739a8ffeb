package com.lorlanex.android.socialcircle.model;

import java.io.Serializable;
import java.util.List;

public class SocialCircleParams implements Serializable {
    public long buyOrderId;
    public int buyType;
    public long categoryId;
    public long courseId;
    public long goodsCircleId;
    public long goodsId;
    public String goodsName;
    public boolean isStudyPro;
    public String secondCategory;
    public String sourcePage;

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsCircleId(long goodsCircleId) {
        this.goodsCircleId = goodsCircleId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsStudyPro(boolean isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = String.valueOf(secondCategory);
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
