package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.AppRedirecter;

/**
 * Last rule of the chain: in-app and launcher links no other rule took ("app://...",
 * "tiku://...") are opened through the app's link handlers; web links stay in the web view.
 */
public class WebViewInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (url.startsWith("app://") || url.startsWith("tiku://")) {
            AppRedirecter.redirect(context, url, null, "浏览器", null, null);
            return true;
        }
        return false;
    }
}
