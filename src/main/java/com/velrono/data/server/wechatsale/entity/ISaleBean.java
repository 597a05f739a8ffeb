/*
 * The fields shared by the sale entries (WeChat or CRM adviser codes): flags, category, QR code
 * url, the adviser-invite config and ids. Every field is public, so callers may read or write them
 * directly as well as through the getters. fromPage is the only field with a setter.
 */
package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class ISaleBean implements Serializable {
    /**
     * 1 means the user has already added the teacher, as the CRM sale-code call describes it; it
     * has no getter and is read directly.
     */
    public int addFlag;
    public int category;
    public String customAddButtonText;
    public int flag;
    public int fromPage;
    public String jsonString;
    public MicroMarketingAddConfig microMarketingAddConfig;
    public String qrCodeUrl;
    public String secondCategoryAlias;
    public int wechatFrom;
    public long id;

    public int getCategory() {
        return category;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * The only setter here; the other fields change only by direct assignment.
     */
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getSecondCategoryAlias() {
        return secondCategoryAlias;
    }

    public long getId() {
        return id;
    }

    public int getWechatFrom() {
        return wechatFrom;
    }

    public MicroMarketingAddConfig getMicroMarketingAddConfig() {
        return microMarketingAddConfig;
    }

    /** How the "add the adviser" entry invites the user: its title. */
    public static class MicroMarketingAddConfig implements Serializable {
        public String title;
        /**
         * Carried next to title; nothing in this class reads either field.
         */
        public String description;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
