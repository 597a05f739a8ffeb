/*
 * Opens course pages natively instead of in the WebView. Class links are sent by their last path
 * segment: detail opens goods detail by gid, and channel opens an exam channel by examId.
 * Detail-page links open goods detail by group_id. Every native screen gets the current page title
 * as its source, and a link with no positive id loads normally.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.zaltenex.newclass.mall.examchannel.ExamChannelActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.tiku.utils.URLUtils;

/**
 * 课程链接拦截
 */
public class CourseLinkInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        // The match is a substring test, so any scheme or host prefix and any query are accepted.
        if (url.contains("m.courses.example/ke/class")) {
            Uri uri = Uri.parse(url);
            // getLastPathSegment ignores the query. For .../ke/class/detail?gid=12 it is detail,
            // so gid 12 is read and goods detail opens.
            String lastPathSegment = uri.getLastPathSegment();
            if ("detail".equals(lastPathSegment)) {
                int gid = URLUtils.getIntQueryParameter(uri, "gid");
                // A zero or negative id falls out of the branch to the final return false, so the
                // page loads in the WebView.
                if (gid > 0) {
                    GoodsDetailActivity.start(context, gid, "浏览器页", view.getTitle());
                    return true;
                }
            } else if ("channel".equals(lastPathSegment)) {
                int examId = URLUtils.getIntQueryParameter(uri, "examId");
                if (examId > 0) {
                    ExamChannelActivity.start(context, examId, "浏览器页", view.getTitle(), null, null);
                    return true;
                }
            } else {
                return false;
            }
        } else if (url.contains("m.courses.example/ke/detail")) {
            int groupId = URLUtils.getIntQueryParameter(Uri.parse(url), "group_id");
            if (groupId > 0) {
                GoodsDetailActivity.start(context, groupId, "浏览器页", view.getTitle());
                return true;
            }
        }
        return false;
    }
}
