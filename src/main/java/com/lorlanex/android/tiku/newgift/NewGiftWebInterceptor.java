package com.lorlanex.android.tiku.newgift;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lorlanex.android.tiku.ui.browse.interceptor.UrlInterceptor;

public class NewGiftWebInterceptor implements UrlInterceptor {
    @Override
    public boolean shouldOverrideUrl(Context ctx, WebView webView, String url) {
        if (url.startsWith("app://share")) {
            Uri uri = Uri.parse(url);
            String from = uri.getQueryParameter("from");
            if (TextUtils.equals("xinrenlibao", from)) {//活动
                String groupId = uri.getQueryParameter("groupId");
                String goodsId = uri.getQueryParameter("goodsid");
                // The URL is reported as handled even when the context is not a NewGiftActivity
                // and nothing is requested.
                if (ctx != null && ctx instanceof NewGiftActivity) {
                    ((NewGiftActivity) ctx).requestNewGift(groupId, goodsId);
                }
                return true;
            }
        }
        return false;
    }
}
