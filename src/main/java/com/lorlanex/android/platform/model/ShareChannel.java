package com.lorlanex.android.platform.model;

import java.io.Serializable;
import java.util.List;

public class ShareChannel implements Serializable {
    public boolean isWeChatShare;
    public String shareChannel;
    public String shareMedia;
    public static final String SHARE_COPY_LINK = "";
    public static final String SHARE_DING_DING = "";
    public static final String SHARE_PUBLISH_TO_COMMUNITY = "";
    public static final String SHARE_QQ = "";
    public static final String SHARE_QQ_ZONE = "";
    public static final String SHARE_SAVE_ALBUM = "";
    public static final String SHARE_WECHAT = "";
    public static final String SHARE_WECHAT_FRIEND = "";
    public static final String SHARE_WEIBO = "";
    public static final String SHARE_WXWORK = "";

    public boolean isWeChatShare() {
        return isWeChatShare;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public String getShareMedia() {
        return shareMedia;
    }
}
