/*
 * Shows a coupon-claim web page behind a login check and shares it with a coupon link and icon.
 * openBrowser starts the routed screen with the page URL, title and share texts as extras.
 * onCreate then reads the activity_id query value from that URL, builds shareUrl from it and the
 * app id, and decodes the share icon. The WeChat and friend-circle share methods pass shareTitle,
 * shareUrl, shareIcon and shareDesc to shareHelper, so they depend on onCreate having run first.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import event.HomeworkEvent;
import app.router.RouteNavigator;

@Router(path = "/couponBrowse", interceptor = LoginInterceptor.class)
public class CouponBrowseActivity extends BrowseActivity {

    private String activityId;
    private Bitmap shareIcon;

    public static void openBrowser(Context context, String title, @NonNull String url) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, and the
        // share title and description are read from string resources at call time.
        RouteNavigator.route("/couponBrowse")
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("extra_url", url)
                .withString("title", title)
                .withBoolean("extra_show_share", true)
                .withString("extra_share_title", context.getResources().getString(R.string.share_coupon_title))
                .withString("extra_share_desc", context.getResources().getString(R.string.share_coupon_desc))
                .start(context);
    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
    }

    @Override
    protected void shareFriendCircle() {
        shareHelper.shareFriendCircleWebPage(this, shareTitle, shareUrl, shareIcon, shareDesc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("extra_url");
        // For a URL ending in "?activity_id=42&x=1" the value becomes "42". When no "&" follows,
        // the rest of the URL is taken, and a URL without activity_id leaves activityId null.
        if (url != null && url.contains("activity_id")) {
            int startIndex = url.indexOf("activity_id");
            // skip past "activity_id=" to the value
            String id = url.substring(startIndex + 12, url.length());
            if (id.contains("&")) {
                int endIndex = id.indexOf("&");
                id = id.substring(0, endIndex);
            }
            activityId = id;
        }

        setTitle("优惠卷领取");
        UserHelper.getUserPassport(this);
        String appId = Manifest.getAppId(this);
        // The shared link is rebuilt from the parsed activity id and the app id rather than taken
        // from the opened URL.
        shareUrl = "http://mapp.coupon-service.example/qbox/active/get_coupons?activity_id=" + activityId + "&_appid=" + appId;
        shareIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_get_coupon);
    }

    @Override
    public void onEventMainThread(HomeworkEvent event) {
        // There is no super call, so only this switch sees the event, and its one listed case does
        // nothing.
        switch (event.type) {
            case ON_SHARE_COURSE_WX_SUCCESS:
                break;
        }
    }

    @Override
    protected void shareMore() {
        super.shareMore();
    }

    @Override
    protected void shareWechat() {
        shareHelper.shareWechatWebPage(this, shareTitle, shareUrl, shareIcon, shareDesc);
   }
}
