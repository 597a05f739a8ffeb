/*
 * Holds the five ids that together name one custom homework answer request (category, goods,
 * homework, object and product) as public fields that each also have a setter; any id not set
 * stays 0.
 */
package com.zaltenex.newclass.studycenter.customhomework.model;

import java.io.Serializable;
import java.util.List;

public class CustomHomeworkAnswerParamsParams implements Serializable {
    public long categoryId;
    public long goodsId;
    public long homeworkId;
    public long objId;
    public long productId;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkId(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
