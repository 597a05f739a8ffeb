/* Stand-in for the e-book reading SDK's EBookSDKController (com.zaltenex.android.ebookviewsdk), which no
 * registry serves: it keeps the account and app details it is given; it has no reader, so opening a
 * book reports that it can't. */
package com.zaltenex.android.ebookviewsdk;

import android.content.Context;

public class EBookSDKController {

    private static final EBookSDKController INSTANCE = new EBookSDKController();

    private Long userId;
    private String token;
    private String appId;
    private String channel;
    private String versionName;

    public static EBookSDKController getInstance() {
        return INSTANCE;
    }

    public void setParams(Long userId, String token, String appId, String channel, String versionName) {
        this.userId = userId;
        this.token = token;
        this.appId = appId;
        this.channel = channel;
        this.versionName = versionName;
    }

    /** The form that also gives the app key and version code. */
    public void setParams(Long userId, String token, String appKey, String versionName, int versionCode) {
        this.userId = userId;
        this.token = token;
        this.appId = appKey;
        this.versionName = versionName;
    }

    /** Whether the SDK holds a reading sign for the book; it never gets one without its server. */
    public boolean hasSign(int bookId) {
        return false;
    }

    /** Opens the book file in the SDK's reader; false when the book can't be opened. */
    public boolean openBook(Context context, String filePath, int bookId) {
        return false;
    }
}
