/*
 * Holds a recommended goods group's id and its isDiscountedLimit flag, each read through a getter
 * that returns the field unchanged.
 */
package com.lorlanex.android.tiku.data.home.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupRecommendBean implements Serializable {
    public int goodsGroupId;
    public boolean isDiscountedLimit;

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public boolean isDiscountedLimit() {
        return isDiscountedLimit;
    }
}
