package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.stat.LiveEnterStat;
import com.lorlanex.android.platform.utils.MiniProgramLauncher;
import com.lorlanex.android.platform.utils.ShareUtils;
import com.lorlanex.android.platform.widgets.SharePopWindow;
import com.lorlanex.android.tiku.newgift.NewGiftActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.Logger;
import account.AccountManager;

/**
 * 分享拦截
 */
public class AppShareInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        // Only the scheme-and-host prefix is tested; everything after it is read as query
        // parameters below.
        if (url.startsWith("app://share")) {
            Activity activity = (context instanceof Activity ? (Activity) context : null);
            if (activity == null) {
                Logger.warn(this, "AppShareInterceptor: context must be a Activity Instance");
                return true;
            }

            Uri uri = Uri.parse(url);
            final String title = uri.getQueryParameter("title");
            final String desc = uri.getQueryParameter("desc");
            final String shareUrl = uri.getQueryParameter("url");
            Logger.info(this, "shareUrl: " + shareUrl);

            // The xinrenlibao case must come first because it ends the method without sharing
            // anything.
            String from = uri.getQueryParameter("from");
            if (TextUtils.equals("xinrenlibao", from)) {
                String groupId = uri.getQueryParameter("groupId");
                String goodsId = uri.getQueryParameter("goodsid");
                // If the page is hosted by any other Activity, the link is swallowed with no
                // visible effect.
                if (context != null && context instanceof NewGiftActivity) {
                    ((NewGiftActivity) context).requestNewGift(groupId, goodsId);
                }
                return true;
            }

            // The icon is chosen once and used by the direct wx and wxc shares; the popup
            // callbacks below always use the launcher icon instead.
            int iconRes;
            if (TextUtils.equals("pintuan", from)) {
                iconRes = R.drawable.ic_share_pintuan;
            } else {
                iconRes = com.beizi.fusion.R.drawable.ic_launcher;
            }

            String media = uri.getQueryParameter("media");

            if (TextUtils.equals("wx", media)) {
                if (TextUtils.equals("pintuan", from)) {
                    Uri shareUri = Uri.parse(shareUrl);
                    String roomId = shareUri.getQueryParameter("roomId");
                    String pintuanId = shareUri.getQueryParameter("pintuan_id");
                    // If either id is missing or empty, this falls back to an ordinary WeChat
                    // friend share.
                    if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(pintuanId)) {
                        // 跳转到微信小程序好友, 带上图片。
                        final String path = "packageGroup/pages/groupDetail/groupDetail?share=1" +
                                "&roomId=" + roomId +
                                "&groupId=" + pintuanId;
                        Logger.info(this, "pintuan share path: " + path);
                        // The mini program share takes its web page URL from AccountManager rather
                        // than from the link, plus a cover bitmap decoded from resources on each
                        // call.
                        MiniProgramLauncher.shareToMiniProgram(activity,
                                AccountManager.getInstance().getShareWebpageUrl(), title, path,
                                "YOUR_MINI_PROGRAM_USERNAME",
                                BitmapFactory.decodeResource(context.getResources(), R.mipmap.pintuan_minipro_share_cover),
                                true);
                    } else {
                        ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, title, desc, shareUrl, iconRes);
                    }
                } else {
                    ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, title, desc, shareUrl, iconRes);
                }
            } else if (TextUtils.equals("wxc", media)) {
                ShareUtils.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, shareUrl, iconRes);
            } else {
                // Any media value other than wx or wxc, including none at all, lands here and lets
                // the user choose the target.
                SharePopWindow sharePopWindow = new SharePopWindow(activity);
                sharePopWindow.setOnShareClickListener(new SharePopWindow.OnShareClickListener() {
                    @Override
                    public void onWeChatClick() {
                        // The cast cannot fail, because a non-Activity context already returned at
                        // the top. Each successful click also records a share stat naming the
                        // target.
                        ShareUtils.share((Activity) context, SHARE_MEDIA.WEIXIN, title, desc, shareUrl, com.beizi.fusion.R.drawable.ic_launcher);
                        LiveEnterStat.onAppShare(context, "内部浏览器页", "微信好友", 0L, title, "链接");
                    }

                    @Override
                    public void onMiddleClick() {
                    }

                    @Override
                    public void onWeChatCircleClick() {
                        ShareUtils.share((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, shareUrl, com.beizi.fusion.R.drawable.ic_launcher);
                        LiveEnterStat.onAppShare(context, "内部浏览器页", "朋友圈", 0L, title, "链接");
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                // The popup is anchored to the WebView and shown from the bottom edge.
                sharePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
            return true;
        }
        return false;
    }
}
