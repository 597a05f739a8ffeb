/*
 * Pairs a display name with an optional share platform. The constants list the offered channels,
 * and those with a null platform are handled by the app itself. The fields are public and mutable,
 * and each constant is one shared instance, so a change to it is seen by every user. Being
 * Serializable lets a model go into a Bundle or Intent extra.
 */
package com.lorlanex.android.platform.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

/** A channel a share dialog offers: its name and the share platform behind it (none for the app's own ones). */
public class ShareTypeModel implements Serializable {
    public SHARE_MEDIA shareMedia;
    public String name;

    public ShareTypeModel(SHARE_MEDIA shareMedia, String name) {
        this.shareMedia = shareMedia;
        this.name = name;
    }

    /**
     * Equality is by identity, so a model built with the same values does not equal these
     * constants.
     */
    public static final ShareTypeModel SHARE_DING_DING = new ShareTypeModel(null, "钉钉");
    public static final ShareTypeModel SHARE_QQ = new ShareTypeModel(SHARE_MEDIA.QQ, "QQ");
    public static final ShareTypeModel SHARE_QQ_ZONE = new ShareTypeModel(SHARE_MEDIA.QZONE, "QQ空间");
    public static final ShareTypeModel SHARE_SAVE_ALBUM = new ShareTypeModel(null, "保存图片");
    public static final ShareTypeModel SHARE_WECHAT = new ShareTypeModel(SHARE_MEDIA.WEIXIN, "微信好友");
    public static final ShareTypeModel SHARE_WECHAT_FRIEND = new ShareTypeModel(SHARE_MEDIA.WEIXIN_CIRCLE, "微信朋友圈");
    public static final ShareTypeModel SHARE_WEIBO = new ShareTypeModel(SHARE_MEDIA.SINA, "微博");
    public static final ShareTypeModel SHARE_WXWORK = new ShareTypeModel(null, "企业微信");
    /**
     * Unlike the others, this one has no matching ShareChannel entry.
     */
    public static final ShareTypeModel SHARE_XHS = new ShareTypeModel(null, "小红书");
}
