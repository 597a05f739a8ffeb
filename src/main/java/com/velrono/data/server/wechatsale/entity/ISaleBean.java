package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class ISaleBean implements Serializable {
    public int addFlag;
    public String category;
    public String customAddButtonText;
    public int flag;
    public int fromPage;
    public String jsonString;
    public String microMarketingAddConfig;
    public String qrCodeUrl;
    public String secondCategoryAlias;
    public String wechatFrom;

    public String getCategory() {
        return category;
    }

    public int getFlag() {
        return flag;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getSecondCategoryAlias() {
        return secondCategoryAlias;
    }

    public String getWechatFrom() {
        return wechatFrom;
    }
}
