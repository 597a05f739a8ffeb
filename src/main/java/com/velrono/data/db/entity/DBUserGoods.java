package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBUserGoods implements Serializable {
    public com.velrono.data.server.sc.entity.BrandBean brandBean;
    public long goodsId;
    public String goodsName;
    public int goodsType;
    public Long id;
    public boolean isCsPro1;
    public int isExpandState;
    public boolean isGoodsOutOfDate;
    public boolean isGoodsVaild;
    public boolean isNeedSign;
    public boolean isVIPGoods;
    public String sa;
    public long safeBuyOrderId;
    public int safeBuyType;
    public long safeEndTime;
    public String safeIsGoodsUp;
    public int safeScheduleType;
    public long safeSecondCategoryId;
    public String secondCategory;
    public java.util.List<com.velrono.data.db.entity.DBUserGoods> subList;
    public String subListJson;
    public long userId;

    public com.velrono.data.server.sc.entity.BrandBean getBrandBean() {
        return brandBean;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean isCsPro1() {
        return isCsPro1;
    }

    public void setIsExpandState(int isExpandState) {
        this.isExpandState = isExpandState;
    }

    public boolean isGoodsOutOfDate() {
        return isGoodsOutOfDate;
    }

    public boolean isGoodsVaild() {
        return isGoodsVaild;
    }

    public boolean isNeedSign() {
        return isNeedSign;
    }

    public boolean getIsVIPGoods() {
        return isVIPGoods;
    }

    public String getSa() {
        return sa;
    }

    public long getSafeBuyOrderId() {
        return safeBuyOrderId;
    }

    public int getSafeBuyType() {
        return safeBuyType;
    }

    public long getSafeEndTime() {
        return safeEndTime;
    }

    public String getSafeIsGoodsUp() {
        return safeIsGoodsUp;
    }

    public int getSafeScheduleType() {
        return safeScheduleType;
    }

    public long getSafeSecondCategoryId() {
        return safeSecondCategoryId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public java.util.List<com.velrono.data.db.entity.DBUserGoods> getSubList() {
        return subList;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }
}
