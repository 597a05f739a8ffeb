package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.UserHelper;

import account.AccountNavigation;

/**
 * "app://login" from a web page asks for sign-in; a signed-in user has nothing to do.
 */
public class LoginInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.startsWith("app://login")) {
            return false;
        }
        if (!UserHelper.isLogined()) {
            AccountNavigation.startLogin(context);
        }
        return true;
    }
}
