package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.ActUtils;

/**
 * Order links of the course site ("m.courses.example/order/...") open in the pay page, which
 * runs the order and its payment.
 */
public class OrderInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.contains("m.courses.example/order")) {
            return false;
        }
        ActUtils.toPayWebAct(context, url, 1, false);
        return true;
    }
}
