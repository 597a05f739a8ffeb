package com.velrono.data.server.newgift.entity;

import java.io.Serializable;
import java.util.List;

public class GiftPosterInfo implements Serializable {
    public List<String> brightSpotList;
    public double goodsPrice;
    public java.lang.CharSequence name;
    public String qrcodeUrl;
    public java.lang.CharSequence secondCategoryName;
    public java.lang.CharSequence summary;
    public java.lang.CharSequence url;
    public com.velrono.data.server.newgift.entity.GiftPosterInfo.UserBean user;

    public List<String> getBrightSpotList() {
        return brightSpotList;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public java.lang.CharSequence getName() {
        return name;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public java.lang.CharSequence getSecondCategoryName() {
        return secondCategoryName;
    }

    public java.lang.CharSequence getSummary() {
        return summary;
    }

    public java.lang.CharSequence getUrl() {
        return url;
    }

    public com.velrono.data.server.newgift.entity.GiftPosterInfo.UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        public java.lang.CharSequence faceUrl;
        public java.lang.CharSequence nickName;

        public java.lang.CharSequence getFaceUrl() {
            return faceUrl;
        }

        public java.lang.CharSequence getNickName() {
            return nickName;
        }
    }
}
