package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class WechatSaleBean implements Serializable {
    public int QRCodeType;
    public String courseCategory;
    public long courseID;
    public String courseName;
    public java.lang.String goodsCategory;
    public long goodsID;
    public String goodsTitle;
    public long id;
    public String name;
    public String pllUpMiniPramaPath;
    public int qrCodeType;
    public java.lang.String secondCategoryName;

    public int getQRCodeType() {
        return QRCodeType;
    }

    public void setGoodsCategory(java.lang.String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getPllUpMiniPramaPath() {
        return pllUpMiniPramaPath;
    }

    public java.lang.String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(java.lang.String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
