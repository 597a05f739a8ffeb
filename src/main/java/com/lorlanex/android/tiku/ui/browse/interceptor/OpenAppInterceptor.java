package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * "app://openApp?package=..." starts another installed app; when it's missing the user is told.
 */
public class OpenAppInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.startsWith("app://openApp")) {
            return false;
        }
        String packageName = Uri.parse(url).getQueryParameter("package");
        // getLaunchIntentForPackage gives null for a package that isn't installed or has no
        // launcher activity. An empty or missing name skips the lookup and ends the same way.
        Intent intent = TextUtils.isEmpty(packageName) ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
        } else {
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
