package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.tiku.common.base.AbsApp;

/**
 * Reads query parameters and adds the app's parameters to page addresses.
 */
public final class URLUtils {

    private URLUtils() {
    }

    public static int getIntQueryParameter(Uri uri, String key) {
        try {
            String value = uri.getQueryParameter(key);
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long getLongQueryParameter(Uri uri, String key) {
        try {
            String value = uri.getQueryParameter(key);
            return TextUtils.isEmpty(value) ? 0L : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static String versionName() {
        return Manifest.getVersionName(AbsApp.getContext());
    }

    private static String append(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || value == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /** Adds the signed-in user's token, the app version, the OS and the app id. */
    public static String addTokenVersionOSAppId(String url) {
        Context context = AbsApp.getContext();
        url = append(url, "token", UserHelper.getAuthorization());
        url = append(url, "_v", versionName());
        url = append(url, "_os", "1");
        return append(url, "_appid", Manifest.getAppId(context));
    }

    /** The parameters the new-user gift page reads: token, version, OS and app id. */
    public static String addNewGiftParameterS(Context context, String url) {
        return addTokenVersionOSAppId(url);
    }

    /** Marks where the gift page was opened from: 1 from the app's own popup, else 0. */
    public static String addNewGiftSourceTypeParameter(String url, boolean fromApp) {
        return append(url, "sourceType", fromApp ? "1" : "0");
    }
}
