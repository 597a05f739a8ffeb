package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * "tel:" links open the dialer with the number filled in.
 */
public class PhoneCallInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.startsWith("tel:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No dialer on this device: the link is still consumed.
        }
        return true;
    }
}
