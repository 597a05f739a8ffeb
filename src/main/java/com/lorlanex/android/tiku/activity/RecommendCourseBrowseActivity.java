package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.ShareCoursUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yy.android.educommon.log.Logger;

import event.HomeworkEvent;
import account.AccountNavigation;

public class RecommendCourseBrowseActivity extends BrowseActivity {
    //记录分享专辑id
    private int courseId;

    private void showBuyButton() {
        Logger.info("Recommend", "show buy --- " + courseId);
        WebView webView = getWebView();
        // Calls the page's showBuyBtn function through a javascript: URL; this only has an effect
        // if the loaded page defines that function.
        JSHookAop.loadUrl(webView, "javascript:showBuyBtn()");
        webView.loadUrl("javascript:showBuyBtn()");
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, RecommendCourseBrowseActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onWebPageFinished(WebView webView, String url) {
        super.onWebPageFinished(webView, url);
        // A course shared earlier shows the button on every page load, not only right after a new
        // share.
        boolean flag = ShareCoursUtils.isCourseIdShared(this, courseId);
        if (flag) {
            showBuyButton();
        }
    }

    @Override
    protected boolean shouldOverrideWebUrl(WebView webView, String url) {
        if (url.endsWith(".apk")) {
            // .apk 链接不做处理
        }else if(url.startsWith("tel")){
            try{
                // Any exception from the call is logged, and the URL is dropped.
                this.callPhoneByCheckPermission(url);
            }catch (Exception e){
                Logger.error(this, "phone call error: %s ", url);
            }
        } else if(url.startsWith("app://")){
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();
            if(host.equals("activity")){
                if(path.equals("/course")){
                    String courseId = uri.getQueryParameter("id");
                    // A course link overwrites the id taken from the start URL, so later share
                    // successes record this course instead.
                    this.courseId = Integer.valueOf(courseId);
                    AccountNavigation.startCourseDetail(this, this.courseId, "活动分享页", "活动分享页");
                } else if(path.equals("/share")){
                    String imageUrl = uri.getQueryParameter("img");
                    // Stored in the inherited field before the popup opens.
                    shareImageUrl = imageUrl;
                    showSharePopup();
                }  else{
                    JSHookAop.loadUrl(webView, url);
                    webView.loadUrl(url);
                }

            }

        } else { // 默认加载
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("extra_url");
        if (url != null && url.contains("course_id")) {
            // The +10 skips the nine letters of course_id and the one character after them,
            // normally '='. For ...?course_id=42&from=x this gives 42&from=x, which is then cut at
            // & to 42.
            String courseId = url.substring(url.indexOf("course_id") + 10, url.length());
            if (courseId.contains("&")) {
                courseId = courseId.substring(0, courseId.indexOf("&"));
            }
            try {
                this.courseId = Integer.parseInt(courseId);
            } catch (NumberFormatException e) {
                // With a bad id, courseId stays 0, so no shared id is saved later.
                Logger.error(this, "invalid course id: %s ", courseId);
            }
        }
    }

    @Override
    public void onEventMainThread(HomeworkEvent event) {
        switch (event.type) {
            case ON_SHARE_COURSE_WX_SUCCESS:
                // The buy button is shown after any successful share, but the id is saved only
                // when it is positive.
                if (courseId > 0) {
                    ShareCoursUtils.saveSharedCourseId(this, courseId);
                }
                showBuyButton();

                break;
        }
    }
}
