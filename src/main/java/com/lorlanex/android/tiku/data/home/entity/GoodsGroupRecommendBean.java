package com.lorlanex.android.tiku.data.home.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupRecommendBean implements Serializable {
    public long goodsGroupId;
    public boolean isDiscountedLimit;

    public long getGoodsGroupId() {
        return goodsGroupId;
    }

    public boolean isDiscountedLimit() {
        return isDiscountedLimit;
    }
}
