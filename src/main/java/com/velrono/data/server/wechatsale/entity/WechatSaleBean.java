package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class WechatSaleBean extends ISaleBean implements Serializable {
    public int QRCodeType;
    public String courseCategory;
    public long courseID;
    public String courseName;
    public String goodsCategory;
    public String goodsID;
    public String goodsTitle;
    public String name;
    public String pllUpMiniPramaPath;
    public int qrCodeType;
    public String secondCategoryName;

    public int getQRCodeType() {
        return QRCodeType;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getPllUpMiniPramaPath() {
        return pllUpMiniPramaPath;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
