/*
 * Sends any course site link whose toHome query value is 1 to HomeActivity on tab 0, consuming the
 * link.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.lorlanex.android.platform.utils.UriUtils;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

public class ToHomeInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        // Both conditions are needed: the host substring must appear, and toHome must read as
        // exactly 1. A link with toHome=2 or no toHome loads normally.
        if (url.contains("m.courses.example") && UriUtils.getIntQueryParameter(Uri.parse(url), "toHome") == 1) {
            HomeActivity.launchWithTab(context, 0);
            return true;
        }
        return false;
    }
}
