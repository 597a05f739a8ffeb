/*
 * Opens links ending in .apk or .pdf through FileOpenUtils.open and marks them handled; any other
 * URL is left to the WebView.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.platform.utils.FileOpenUtils;

public class FileDownloadInterceptor implements UrlInterceptor {
    @Override
    public boolean intercept(Context context, WebView view, String url) {
        // Both suffix tests are case-sensitive and need the extension at the very end, so a
        // trailing query string stops the match.
        if (url.endsWith(".apk") || url.endsWith(".pdf")) {
            FileOpenUtils.open(context, url);
            return true;
        }
        return false;
    }
}
