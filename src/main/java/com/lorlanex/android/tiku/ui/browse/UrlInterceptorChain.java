/*
 * Decides how a URL that a page navigates to is handled. One eagerly created chain holds a fixed,
 * ordered list of interceptors and asks each in turn, stopping at the first that claims the URL.
 * BrowseActivity.shouldOverrideWebUrl calls it for every navigation and loads the URL in its own
 * WebView only when intercept returns false. The list is filled once in the private constructor
 * and never changed afterwards, so all callers share the same interceptor objects, which get the
 * context and WebView as arguments on each call.
 */
package com.lorlanex.android.tiku.ui.browse;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.tiku.ui.browse.interceptor.AppShareInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.CourseLinkInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.ClipboardInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.ExamInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.ExternalLinkInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.FileDownloadInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.LiveEnterInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.LoginInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.MiniProgramInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.OrderInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.OpenAppInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.PhoneCallInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.ToHomeInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.UrlInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.WebViewInterceptor;

import java.util.ArrayList;
import java.util.List;

public class UrlInterceptorChain implements UrlInterceptor {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static final UrlInterceptorChain INSTANCE = new UrlInterceptorChain();

    private final List<UrlInterceptor> interceptors = new ArrayList<>(0);

    /**
     * Order is priority: if two interceptors would claim the same URL, the one added earlier
     * handles it. WebViewInterceptor is asked only after the other thirteen all decline.
     */
    private UrlInterceptorChain() {
        interceptors.add(new ToHomeInterceptor());

        interceptors.add(new LiveEnterInterceptor());
        interceptors.add(new CourseLinkInterceptor());
        interceptors.add(new OrderInterceptor());

        interceptors.add(new ExamInterceptor());
        interceptors.add(new FileDownloadInterceptor());
        interceptors.add(new LoginInterceptor());
        interceptors.add(new AppShareInterceptor());
        interceptors.add(new ExternalLinkInterceptor());

        interceptors.add(new PhoneCallInterceptor());
        interceptors.add(new ClipboardInterceptor());
        interceptors.add(new MiniProgramInterceptor());
        interceptors.add(new OpenAppInterceptor());

        interceptors.add(new WebViewInterceptor());
    }

    public static UrlInterceptorChain getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean intercept(Context mContext, WebView webView, String url) {
        for (UrlInterceptor interceptor : interceptors) {
            if (interceptor.intercept(mContext, webView, url)) {
                return true;
            }
        }
        return false;
    }
}
