package com.lorlanex.android.examchannel.model;

import java.io.Serializable;

/**
 * One entry of the exam channel's icon grid: a category (type 1, opened by its second category
 * id in jumpUrl) or a link icon (type 2, opened by url), with its picture, title and tag.
 */
public class ExamChannelItem implements Serializable {
    public String imageUrl;
    public String jumpUrl;
    public boolean needLogin;
    /** A local drawable shown as the tag's icon; 0 for none. */
    public int signIconRes;
    public String tag;
    public String title;
    public int type;
    public String url;

    /** A category entry; needLogin: opening it asks the user to sign in first. */
    public ExamChannelItem(int type, String jumpUrl, boolean needLogin, String title, String imageUrl, String tag) {
        this.type = type;
        this.jumpUrl = jumpUrl;
        this.needLogin = needLogin;
        this.title = title;
        this.imageUrl = imageUrl;
        this.tag = tag;
    }

    /** A link entry. */
    public ExamChannelItem(int type, String url, String title, String imageUrl, String tag) {
        this.type = type;
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.tag = tag;
    }

    public boolean needLogin() {
        return needLogin;
    }

    public void setSignIconRes(int signIconRes) {
        this.signIconRes = signIconRes;
    }
}
