package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProParams implements Serializable {
    public long categoryId;
    public String categoryName;
    public long goodsId;
    public String goodsName;
    public java.lang.String pathSource;
    public long productId;
    public long secondCategoryId;
    public String secondCategoryName;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathSource(java.lang.String pathSource) {
        this.pathSource = pathSource;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }
}
