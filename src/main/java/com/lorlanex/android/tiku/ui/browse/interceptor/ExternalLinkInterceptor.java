package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Links of other apps' schemes (e.g. "weixin://", "alipays://", "market://") go to the app that
 * owns the scheme; the web view can't load them. Web, in-app and launcher links are left alone.
 */
public class ExternalLinkInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
            case "http":
            case "https":
            case "app":
            case "tiku":
            case "tel":
            case "about":
            case "javascript":
            case "file":
            case "data":
                return false;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The app is not installed; the link is dropped.
                }
                return true;
        }
    }
}
