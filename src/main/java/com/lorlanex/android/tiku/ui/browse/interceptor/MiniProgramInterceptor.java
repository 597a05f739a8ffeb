package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import miniprogram.MiniProgramModule;

/**
 * "app://miniprogram?..." opens a WeChat mini program. That needs WeChat on the phone; without
 * it, or when mini programs are off for this app, the user is told.
 */
public class MiniProgramInterceptor implements UrlInterceptor {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.startsWith("app://miniprogram")) {
            return false;
        }
        if (!MiniProgramModule.isEnabled()) {
            Toast.makeText(context, "暂不支持打开小程序", Toast.LENGTH_SHORT).show();
        } else if (context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) == null) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
