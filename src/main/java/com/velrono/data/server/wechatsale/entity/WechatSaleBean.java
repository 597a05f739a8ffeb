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
    /** The entry is the official account (followed in WeChat) rather than a teacher. */
    public boolean isOfficialAccount;

    public int getQRCodeType() {
        return QRCodeType;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getPllUpMiniPramaPath() {
        return pllUpMiniPramaPath;
    }

    /**
     * The mini-program page to open for this entry, carrying where it was opened from (source),
     * whether from the app, and the user's token.
     */
    public String getPllUpMiniPramaPath(int source, boolean fromApp, String token) {
        String path = pllUpMiniPramaPath == null ? "" : pllUpMiniPramaPath;
        return path + (path.contains("?") ? "&" : "?") + "source=" + source + "&fromApp=" + (fromApp ? 1 : 0)
                + "&token=" + (token == null ? "" : token);
    }

    /** As the token form, for callers that name the user by id. */
    public String getPllUpMiniPramaPath(int source, boolean fromApp, Long userId) {
        String path = pllUpMiniPramaPath == null ? "" : pllUpMiniPramaPath;
        return path + (path.contains("?") ? "&" : "?") + "source=" + source + "&fromApp=" + (fromApp ? 1 : 0)
                + "&uid=" + (userId == null ? "" : userId);
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
