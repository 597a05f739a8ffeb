/*
 * A WebView whose constructor turns on JavaScript, DOM storage, wide viewport and overview mode.
 * It also installs one WebViewClient and one WebChromeClient, which forward page events to a
 * single WebViewCallback. Every forwarded event does nothing while no callback is set, and calling
 * setWebViewClient or setWebChromeClient later replaces these forwarders. WebViewCallback pairs
 * each platform-named method with a default that has an onWeb- or on- prefix, so an implementer
 * can override either name.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView: JavaScript and DOM storage on, and the page and loading events passed to one
 * callback.
 */
public class HqWebView extends WebView {

    /** Page events of a {@link HqWebView}; implement the ones needed. */
    public interface WebViewCallback {
        /**
         * Each platform-named default only delegates to its prefixed twin. A callback that
         * overrides the platform-named method skips the twin unless it calls the twin itself.
         */
        default void onPageStarted(WebView view, String url, Bitmap favicon) {
            onWebPageStarted(view, url, favicon);
        }

        default void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        }

        default void onPageFinished(WebView view, String url) {
            onWebPageFinished(view, url);
        }

        default void onWebPageFinished(WebView view, String url) {
        }

        default void onProgressChanged(WebView view, int newProgress) {
            onWebProgressChanged(view, newProgress);
        }

        default void onWebProgressChanged(WebView view, int progress) {
        }

        default void onReceivedTitle(WebView view, String title) {
            onWebReceivedTitle(view, title);
        }

        default void onWebReceivedTitle(WebView view, String title) {
        }

        default void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            onWebReceivedError(view, errorCode, description, failingUrl);
        }

        default void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        /** True when the callback handled the address itself. */
        default boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With the default false, the WebView loads the address itself.
            return onShouldOverrideUrlLoading(view, url);
        }

        default boolean onShouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        /**
         * Has no prefixed twin; implementers override this method directly.
         */
        default void onLoadResource(WebView view, String url) {
        }

        default WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return onShouldInterceptRequest(view, url);
        }

        /**
         * Null lets the WebView fetch the resource as usual; a non-null response is served in its
         * place.
         */
        default WebResourceResponse onShouldInterceptRequest(WebView view, String url) {
            return null;
        }
    }

    /**
     * Null until setCallBack is called. It is read on every event, so the callback can be swapped
     * or cleared at any time.
     */
    private WebViewCallback mCallBack;

    public HqWebView(Context context) {
        this(context, null);
    }

    public HqWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport lays pages out at the width their viewport meta tag asks for, and overview
        // mode zooms out so that the width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mCallBack != null) {
                    mCallBack.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mCallBack != null) {
                    mCallBack.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mCallBack != null) {
                    mCallBack.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a callback this returns false, so the WebView loads every address
                // itself.
                return mCallBack != null && mCallBack.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (mCallBack != null) {
                    mCallBack.onLoadResource(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return mCallBack != null ? mCallBack.shouldInterceptRequest(view, url) : null;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mCallBack != null) {
                    mCallBack.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mCallBack != null) {
                    mCallBack.onReceivedTitle(view, title);
                }
            }
        });
    }

    public void setCallBack(WebViewCallback callBack) {
        mCallBack = callBack;
    }

    /** Scales the loaded page to the view's width (pages written for wider screens). */
    public void fixPage() {
        // Runs a script in the current page. The script finds the viewport meta tag, creating it
        // and appending it to head when it is absent, then sets its content to device width at
        // scale 1. It changes only the page loaded now, so it must run after loading, and each
        // later navigation needs it again.
        loadUrl("javascript:(function(){var m=document.querySelector('meta[name=viewport]');"
                + "if(!m){m=document.createElement('meta');m.name='viewport';document.head.appendChild(m);}"
                + "m.content='width=device-width,initial-scale=1';})()");
    }
}
