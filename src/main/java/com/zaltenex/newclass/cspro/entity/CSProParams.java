package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProParams implements Serializable {
    public long categoryId;
    public String categoryName;
    public String extra;
    public long goodsId;
    public String goodsName;
    public long lessonId;
    public String pathSource;
    public long productId;
    public long secondCategoryId;
    public String secondCategoryName;
    public String subjectName;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }
}
