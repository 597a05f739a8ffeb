package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * "app://copy?text=..." puts the text on the clipboard, e.g. a coupon code or a WeChat id.
 */
public class ClipboardInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.startsWith("app://copy")) {
            return false;
        }
        String text = Uri.parse(url).getQueryParameter("text");
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
                Toast.makeText(context, "内容已复制", Toast.LENGTH_SHORT).show();
            }
        }
        // The link is claimed even when nothing was copied, so the web view never tries to load
        // it.
        return true;
    }
}
