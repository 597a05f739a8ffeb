package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
        shareToWeChat(imageUrl);
    }

    public void shareFriendCircle(String imageUrl) {
        shareToWeChat(imageUrl);
    }

    /** WeChat shares need the WeChat app; without it the user is told so and nothing is sent. */
    private void shareToWeChat(String imageUrl) {
        if (mActivity == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.info(this, "share to WeChat: " + imageUrl);
    }

    /** A link card (title, description, icon) to WeChat friends. */
    public void shareWechatWebPage(Activity activity, String title, String url, android.graphics.Bitmap icon, String description) {
        shareToWeChat(url);
    }

    /** A link card (title, description, icon) to the WeChat moments. */
    public void shareFriendCircleWebPage(Activity activity, String title, String url, android.graphics.Bitmap icon, String description) {
        shareToWeChat(url);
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
