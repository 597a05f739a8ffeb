package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.yy.android.educommon.log.Logger;

import app.dalridex.UriParams;
import app.router.RouteNavigator;
import router.RouterHelper;
import urlhandler.UrlHandlerRegistry;

/**
 * Opens whatever a link from a banner, message, campaign or web page names: an in-app link
 * ("app://..."), a launcher link ("tiku://open?redirect=..."), a route path ("/home?extra=1") or a
 * web page (opened in the in-app browser). title, belongPage, belongSeat and seatNum describe
 * where the link was tapped; the browser shows the title.
 */
public class AppRedirecter {

    private static final String TAG = "AppRedirecter";

    public static void redirect(Context context, String url, String title, String belongPage, String belongSeat,
                                String seatNum) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        url = url.trim();
        if (UrlHandlerRegistry.handle(context, url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("tiku".equals(scheme)) {
            String redirect = uri.getQueryParameter("redirect");
            if (!TextUtils.isEmpty(redirect)) {
                redirect(context, redirect, title, belongPage, belongSeat, seatNum);
            }
            return;
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // the browser its address asks for: the app's course promotion opens in its own (BrowseActivity.createIntent)
            context.startActivity(BrowseActivity.createIntent(context, url).putExtra("title", title)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (scheme == null && url.startsWith("/")) {
            // A route path; its query parameters travel as extras of the types the route pages read.
            RouteNavigator navigator = RouteNavigator.build(uri.getPath()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (String name : uri.getQueryParameterNames()) {
                if (RouterHelper.INT_PARAMS.contains(name)) {
                    navigator.putExtra(name, UriParams.parseIntParam(uri, name));
                } else if (RouterHelper.LONG_PARAMS.contains(name)) {
                    navigator.putExtra(name, UriParams.parseLongParam(uri, name));
                } else {
                    navigator.putExtra(name, uri.getQueryParameter(name));
                }
            }
            navigator.start(context);
            return;
        }
        Logger.warn(TAG, "redirect: no page for " + url + " (" + belongPage + "/" + belongSeat + ")");
    }

    /** The query parameter as a number, or 0 when it is missing or not a number. */
    public static long getLongParams(Uri uri, String key) {
        if (uri == null) {
            return 0;
        }
        try {
            String value = uri.getQueryParameter(key);
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long getLongParams(String url, String key) {
        return TextUtils.isEmpty(url) ? 0 : getLongParams(Uri.parse(url), key);
    }
}
