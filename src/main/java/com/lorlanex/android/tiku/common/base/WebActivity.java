/*
 * Base activity that finds a WebView with id web_view whenever its content is set, configures it
 * and forwards its callbacks to overridable no-op hooks. onContentChanged installs
 * InterceptingWebViewClient and DelegatingWebChromeClient. These call back into the activity for
 * page start and finish, errors, progress, titles, URL overriding and request interception, so
 * subclasses override the hooks rather than the clients. Remote debugging is switched on only for
 * debuggable builds. onDestroy detaches and destroys the WebView and clears the field.
 */
package com.lorlanex.android.tiku.common.base;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beizi.fusion.R;
import com.yy.android.educommon.log.Logger;

public class WebActivity extends BasePermissionActivity {

    private WebView webView;

    public WebView getWebView() {
        return webView;
    }

    /**
     * Return a response to serve this URL in place of the network; the default null lets the
     * WebView load it normally.
     */
    protected WebResourceResponse interceptWebRequest(WebView view, String url) {
        return null;
    }

    /**
     * Returning true stops the WebView from loading the URL itself; the default false lets every
     * link load in place.
     */
    protected boolean shouldOverrideWebUrl(WebView view, String url) {
        return false;
    }

    protected void onWebPageStarted(WebView view, String url, Bitmap favicon) {
    }

    protected void onWebPageFinished(WebView view, String url) {
    }

    protected void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    protected void onWebProgressChanged(WebView view, int newProgress) {
    }

    protected void onWebTitleReceived(WebView view, String title) {
    }

    /**
     * Runs after each setContentView, so the WebView is looked up and configured again whenever
     * the content changes; content without this id throws a RuntimeException.
     */
    public void onContentChanged() {
        super.onContentChanged();
        this.webView = (WebView) this.findViewById(R.id.web_view);
        if (this.webView == null) {
            throw new RuntimeException("Your content must have a WebView whose id attribute is 'R.id.web_view'");
        } else {
            this.webView.setWebViewClient(new InterceptingWebViewClient());
            this.webView.setWebChromeClient(new DelegatingWebChromeClient());
            // FLAG_DEBUGGABLE is set for debuggable builds; the debugging switch is static and
            // applies to every WebView in the process.
            if ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Logger.log(this, "Debug webview");
                WebView.setWebContentsDebuggingEnabled(true);
            }

            WebSettings settings = this.webView.getSettings();
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The WebView is removed from its parent and its child views are cleared before destroy; the
     * field is then nulled, so getWebView returns null afterwards.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.webView != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.removeAllViews();
            this.webView.clearCache(true);
            this.webView.destroy();
            this.webView = null;
        }
    }

    private class DelegatingWebChromeClient extends WebChromeClient {
        private DelegatingWebChromeClient() {
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            WebActivity.this.onWebProgressChanged(view, newProgress);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            WebActivity.this.onWebTitleReceived(view, title);
        }
    }

    /**
     * Adds the request-object form of shouldInterceptRequest for API 21 and up and passes the
     * request URL as a string to the same hook as the older string form.
     */
    private class InterceptingWebViewClient extends DelegatingWebViewClient {
        private InterceptingWebViewClient() {
        }

        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = WebActivity.this.interceptWebRequest(view, request.getUrl().toString());
            return webResourceResponse != null ? webResourceResponse : super.shouldInterceptRequest(view, request);
        }
    }

    private class DelegatingWebViewClient extends WebViewClient {
        private DelegatingWebViewClient() {
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return WebActivity.this.shouldOverrideWebUrl(view, url);
        }

        /**
         * These overrides skip the superclass and pass their arguments straight to the activity
         * hooks.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            WebActivity.this.onWebPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            WebActivity.this.onWebPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            WebActivity.this.onWebReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        /**
         * String form of the interception callback; when the hook returns null it falls back to
         * the default client's result.
         */
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = WebActivity.this.interceptWebRequest(view, url);
            return webResourceResponse != null ? webResourceResponse : super.shouldInterceptRequest(view, url);
        }
    }
}
