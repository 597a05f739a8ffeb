/*
 * Holds one goods item of a user, with its flags, categories and an optional list of child goods.
 * DBUserGoodsDao stores only id, goodsId, goodsName, goodsType, sa, secondCategory, subListJson
 * and userId; every other field, including subList, brandBean and courseLiveBeanJson, gets its
 * default when a row is loaded and survives only in memory or through Java serialization. Child
 * goods therefore persist only as the subListJson string, and nothing in this class converts
 * between it and subList.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBUserGoods implements Serializable {
    /**
     * Serializing a DBUserGoods also serializes this bean, so it fails with
     * NotSerializableException if BrandBean is not Serializable and the field is non-null.
     */
    public com.velrono.data.server.sc.entity.BrandBean brandBean;
    public long buyOrderId;
    public int buyType;
    public long categoryId;
    public long goodsCircleId;
    /**
     * Boxed, so it can be null here, but DBUserGoodsDao unboxes it when binding, so an entity must
     * have a goodsId before it is inserted or updated.
     */
    public Integer goodsId;
    public String goodsName;
    public int goodsType;
    public Long id;
    public boolean isCsPro1;
    public int isExpandState;
    public boolean isGoodsOutOfDate;
    public int isGoodsUp;
    public boolean isGoodsVaild;
    public boolean isNeedSign;
    public int isStudyPro;
    public boolean isTrialCourse;
    public boolean isVIPEffect;
    /**
     * May be null; getIsVIPGoods returns it unchanged, so a caller that unboxes it must check for
     * null first.
     */
    public Integer isVIPGoods;
    public String sa;
    public long safeBuyOrderId;
    public int safeBuyType;
    public long safeEndTime;
    public int safeGoodsType;
    /** The goods group the goods was bought in (0: none). */
    public long goodsGroupId;
    public int safeIsGoodsUp;
    public int safeScheduleType;
    public int safeSecondCategoryId;
    public int secondCategory;
    public String secondCategoryName;
    /**
     * Nested goods of the same type; serialization walks this list recursively, and it has no
     * column of its own.
     */
    public java.util.List<com.velrono.data.db.entity.DBUserGoods> subList;
    public String subListJson;
    /** The course's current or next live class as JSON (SCCourseLiveBean). */
    public String courseLiveBeanJson;
    public long userId;

    public com.velrono.data.server.sc.entity.BrandBean getBrandBean() {
        return brandBean;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getGoodsCircleId() {
        return goodsCircleId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public boolean isCsPro1() {
        return isCsPro1;
    }

    public int getIsExpandState() {
        return isExpandState;
    }

    public void setIsExpandState(int isExpandState) {
        this.isExpandState = isExpandState;
    }

    public boolean isGoodsOutOfDate() {
        return isGoodsOutOfDate;
    }

    public void setIsGoodsUp(int isGoodsUp) {
        this.isGoodsUp = isGoodsUp;
    }

    public boolean isGoodsVaild() {
        return isGoodsVaild;
    }

    public boolean isNeedSign() {
        return isNeedSign;
    }

    public int getIsStudyPro() {
        return isStudyPro;
    }

    public void setIsStudyPro(int isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public boolean isTrialCourse() {
        return isTrialCourse;
    }

    public boolean isVIPEffect() {
        return isVIPEffect;
    }

    public Integer getIsVIPGoods() {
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

    public int getSafeGoodsType() {
        return safeGoodsType;
    }

    /**
     * Returns isGoodsUp, the value setIsGoodsUp writes, not the safeIsGoodsUp field; neither has a
     * column.
     */
    public int getSafeIsGoodsUp() {
        return isGoodsUp;
    }

    public int getSafeScheduleType() {
        return safeScheduleType;
    }

    public int getSafeSecondCategoryId() {
        return safeSecondCategoryId;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    /**
     * Returns the list itself, not a copy, so changes by the caller show in this entity.
     */
    public java.util.List<com.velrono.data.db.entity.DBUserGoods> getSubList() {
        return subList;
    }

    public void setCourseLiveBeanJson(String courseLiveBeanJson) {
        this.courseLiveBeanJson = courseLiveBeanJson;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    public long getSafeGoodsGroupId() {
        return goodsGroupId;
    }
}
