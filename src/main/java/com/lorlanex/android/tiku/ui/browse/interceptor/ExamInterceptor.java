package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.ActUtils;

/**
 * "app://exam/paper?paperId=..&boxId=..&title=.." opens the paper's brief page, where the paper
 * is started.
 */
public class ExamInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (!url.startsWith("app://exam")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String paperId = uri.getQueryParameter("paperId");
        // Without a paperId nothing opens, but the link is still claimed. boxId may be passed as
        // null, and an empty or missing title falls back to the fixed default.
        if (!TextUtils.isEmpty(paperId)) {
            String title = uri.getQueryParameter("title");
            ActUtils.toPaperBriefAct(context, paperId, uri.getQueryParameter("boxId"),
                    TextUtils.isEmpty(title) ? "试卷详情" : title);
        }
        return true;
    }
}
