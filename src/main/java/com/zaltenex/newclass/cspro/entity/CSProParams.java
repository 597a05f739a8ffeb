package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProParams implements Serializable {
    public int categoryId;
    public int courseId;
    public String categoryName;
    public String extra;
    public int goodsId;
    public String goodsName;
    public long lessonId;
    public String pathSource;
    public long productId;
    public int secondCategoryId;
    public String secondCategoryName;
    public String subjectName;
    public long orderId;

    public CSProParams() {
    }

    public CSProParams(int goodsId, String goodsName, int categoryId, String categoryName,
                       int secondCategoryId, String secondCategoryName, long productId) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
        this.productId = productId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }
}
