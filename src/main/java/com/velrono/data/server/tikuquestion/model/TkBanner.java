/*
 * Holds a banner's image path, link, link mode and title, and counts as usable only when an image
 * path is set.
 */
package com.velrono.data.server.tikuquestion.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 题目解析页的广告位：图片 path，点击跳转 url（urlAim 为跳转方式）
 */
public class TkBanner implements Serializable {
    public String path;
    public String url;
    public String urlAim;
    public String title;

    /**
     * Only path decides: a null or empty path makes it unavailable even when url is set.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(path);
    }
}
