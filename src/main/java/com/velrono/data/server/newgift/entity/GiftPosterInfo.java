/*
 * Plain serializable record of a gift poster: goods name, price, summary, second category,
 * bright-spot lines, QR code URL, page URL, and the sharing user's face and nick name in a nested
 * UserBean. Every field is public with a read-only getter and no setter.
 */
package com.velrono.data.server.newgift.entity;

import java.io.Serializable;
import java.util.List;

public class GiftPosterInfo implements Serializable {
    public List<String> brightSpotList;
    /**
     * A double, so arithmetic on it can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double goodsPrice;
    public String name;
    public String qrcodeUrl;
    public String secondCategoryName;
    public String summary;
    public String url;
    public com.velrono.data.server.newgift.entity.GiftPosterInfo.UserBean user;

    public List<String> getBrightSpotList() {
        return brightSpotList;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getName() {
        return name;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public com.velrono.data.server.newgift.entity.GiftPosterInfo.UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        public String faceUrl;
        public String nickName;

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
