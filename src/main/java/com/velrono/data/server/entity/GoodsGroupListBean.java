package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupListBean implements Serializable {
    public String customPic;
    public String bigPic;
    public int boughtCount;
    public int buyerCount;
    public String content;
    public int courseType;
    public int id;
    public boolean isDiscountPrice;
    public boolean isDiscountedLimit;
    public boolean isGroupBuyActivity;
    public boolean isSellPointNotEmpty;
    /** The most buyers the goods take; 0: no cap. */
    public int limit;
    public String minPrice;
    public String minSalePrice;
    public String name;
    public String remark;
    public String secondCategory;
    public String secondCategoryName;
    public List<String> sellPoint;
    public boolean hasBought;
    public boolean isPhysicalGoods;

    public int getId() {
        return id;
    }

    public boolean isDiscountPrice() {
        return isDiscountPrice;
    }

    public boolean isDiscountedLimit() {
        return isDiscountedLimit;
    }

    public boolean isGroupBuyActivity() {
        return isGroupBuyActivity;
    }

    /** A limited-time discount or a group buy is running on the goods. */
    public boolean hasTimeLimitActivity() {
        return isDiscountedLimit || isGroupBuyActivity;
    }

    public boolean hasBought() {
        return hasBought;
    }

    public boolean isPhysicalGoods() {
        return isPhysicalGoods;
    }

    /** A card can stand for goods whose details have not come from the server yet. */
    public boolean isLoadDataSuccess() {
        return id > 0;
    }

    public boolean isSellPointNotEmpty() {
        return isSellPointNotEmpty;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
