package com.lorlanex.android.platform.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Where a share goes: the share SDK's platform (null for the app's own targets such as saving to
 * the album) and the channel name reported to analytics.
 */
public enum ShareChannel {
    SHARE_WECHAT(SHARE_MEDIA.WEIXIN, "微信好友"),
    SHARE_WECHAT_FRIEND(SHARE_MEDIA.WEIXIN_CIRCLE, "微信朋友圈"),
    SHARE_QQ(SHARE_MEDIA.QQ, "QQ"),
    SHARE_QQ_ZONE(SHARE_MEDIA.QZONE, "QQ空间"),
    SHARE_WEIBO(SHARE_MEDIA.SINA, "微博"),
    SHARE_WXWORK(null, "企业微信"),
    SHARE_DING_DING(null, "钉钉"),
    SHARE_SAVE_ALBUM(null, "保存图片"),
    SHARE_PUBLISH_TO_COMMUNITY(null, "发布到社区"),
    SHARE_COPY_LINK(null, "复制链接");

    public final SHARE_MEDIA shareMedia;
    public final String shareChannel;

    ShareChannel(SHARE_MEDIA shareMedia, String shareChannel) {
        this.shareMedia = shareMedia;
        this.shareChannel = shareChannel;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public boolean isWeChatShare() {
        return shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE;
    }
}
