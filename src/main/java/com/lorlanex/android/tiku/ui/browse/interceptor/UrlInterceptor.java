package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

/**
 * One link rule of the in-app browser: claims a link the web page opens (returns true) and does
 * what it stands for instead of loading it. An interceptor implements either method.
 */
public interface UrlInterceptor {

    default boolean intercept(Context context, WebView view, String url) {
        return shouldOverrideUrl(context, view, url);
    }

    default boolean shouldOverrideUrl(Context context, WebView view, String url) {
        return false;
    }
}
