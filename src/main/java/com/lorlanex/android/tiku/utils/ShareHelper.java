package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlanex.android.platform.utils.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.Logger;

/**
 * Shares a page's share picture (given by its URL) to WeChat friends, the WeChat moments or
 * any app through the system chooser.
 */
public class ShareHelper {

    public interface EventListener {
        void dismissLoading();

        void showLoading();
    }

    private Activity mActivity;
    private EventListener mEventListener;

    public ShareHelper(Activity activity) {
        mActivity = activity;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void shareWechat(String imageUrl) {
        shareToWeChat(imageUrl, SHARE_MEDIA.WEIXIN);
    }

    public void shareFriendCircle(String imageUrl) {
        shareToWeChat(imageUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * WeChat shares need the WeChat app; without it the user is told so and nothing is sent. The picture is
     * fetched (loading shown meanwhile) and then handed to WeChat.
     */
    private void shareToWeChat(String imageUrl, final SHARE_MEDIA media) {
        if (mActivity == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.info(this, "share to WeChat: " + imageUrl);
        if (mEventListener != null) {
            mEventListener.showLoading();
        }
        Glide.with(mActivity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (mEventListener != null) {
                    mEventListener.dismissLoading();
                }
                if (mActivity != null) {
                    ShareUtils.shareImage(mActivity, resource, media, null);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (mEventListener != null) {
                    mEventListener.dismissLoading();
                }
            }
        });
    }

    /** A link card (title, description, the app icon) to WeChat friends. */
    public void shareWechatWebPage(Activity activity, String title, String url, android.graphics.Bitmap icon, String description) {
        ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, title, description, url, activity.getApplicationInfo().icon);
    }

    /** A link card (title, description, the app icon) to the WeChat moments. */
    public void shareFriendCircleWebPage(Activity activity, String title, String url, android.graphics.Bitmap icon, String description) {
        ShareUtils.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, description, url, activity.getApplicationInfo().icon);
    }

    public void shareMore(String imageUrl) {
        if (mActivity == null || imageUrl == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
        mActivity.startActivity(Intent.createChooser(intent, null));
    }

    public void destroy() {
        if (mEventListener != null) {
            mEventListener.dismissLoading();
        }
        mEventListener = null;
        mActivity = null;
    }
}
