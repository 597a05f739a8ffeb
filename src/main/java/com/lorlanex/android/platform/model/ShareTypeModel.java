package com.lorlanex.android.platform.model;

import java.io.Serializable;
import java.util.List;

public class ShareTypeModel implements Serializable {
    public String shareMedia;
    public static final String SHARE_DING_DING = "";
    public static final String SHARE_QQ = "";
    public static final String SHARE_QQ_ZONE = "";
    public static final String SHARE_SAVE_ALBUM = "";
    public static final String SHARE_WECHAT = "";
    public static final String SHARE_WECHAT_FRIEND = "";
    public static final String SHARE_WEIBO = "";
    public static final String SHARE_WXWORK = "";
    public static final String SHARE_XHS = "";
}
