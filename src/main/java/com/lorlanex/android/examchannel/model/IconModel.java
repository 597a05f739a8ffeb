package com.lorlanex.android.examchannel.model;

/**
 * An entry of the course tab's icon grid: a category (type 1) or a link icon (type 2), as
 * ExamChannelItem, with a local drawable as its tag's icon.
 */
public class IconModel extends ExamChannelItem {

    public IconModel(int type, String jumpUrl, boolean needLogin, String title, String imageUrl, String tag) {
        super(type, jumpUrl, needLogin, title, imageUrl, tag);
    }

    public IconModel(int type, String url, String title, String imageUrl, String tag) {
        super(type, url, title, imageUrl, tag);
    }

    public void setIconRes(int iconRes) {
        setSignIconRes(iconRes);
    }
}
