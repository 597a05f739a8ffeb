/*
 * A WebViewClient that sends http and https resource loads through the shared WebCacheFacade and
 * records a cache key for each one. When the activity is destroyed, the cached entries for this
 * page can then be deleted. Both shouldInterceptRequest variants add the key to urls before asking
 * the facade, and other schemes fall back to the WebView default. When given an AppCompatActivity,
 * the init block registers a lifecycle observer that passes urls to WebCacheStore on ON_DESTROY,
 * then clears the list and unregisters itself.
 */
package com.lorlanex.android.webView.cache.client

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import webcache.WebCacheStore
import urlutil.UrlHelper
import com.lorlanex.android.webView.cache.facade.WebCacheFacade
import java.util.concurrent.CopyOnWriteArrayList

open class CacheWebViewClient(context: Context?) : WebViewClient() {




    /**
     * CopyOnWriteArrayList because WebView calls shouldInterceptRequest on background threads
     * while the destroy observer reads and clears the list on the main thread; the same key can be
     * added many times.
     */
    var urls: MutableList<String> = CopyOnWriteArrayList()



    private fun isHttpUrl(url: String?): Boolean {
        // A case-sensitive prefix test, so "HTTPS:" or a relative URL counts as non-http.
        return url != null && (url.startsWith("http:") || url.startsWith("https:"))
    }

    init {
        // With any other context, including null, no observer is registered and this class never
        // deletes the recorded keys.
        if (context is AppCompatActivity) {
            //生命周期，在页面销毁时删除当前页面中的缓存
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event === Lifecycle.Event.ON_DESTROY) {
                        try {
                            if (urls.size > 0) {
                                WebCacheStore.getInstance(context).deleteCache(urls)
                                urls.clear()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Removes the observer after handling ON_DESTROY, since the keys have
                        // already been deleted and cleared.
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Every certificate error cancels the load, and this class has no path that calls proceed.
     */
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        //证书校验失败，一律拦截
        handler.cancel()
    }

    //API < 21 回调
    override fun shouldInterceptRequest(webView: WebView, url: String?): WebResourceResponse? {
        var webResourceResponse: WebResourceResponse? = null
        if (isHttpUrl(url)) {
            url?.let { urls.add(UrlHelper.getCacheKey(url)) }
            webResourceResponse = WebCacheFacade.getInstance().interceptUrl(url)
        } else {
            webResourceResponse = super.shouldInterceptRequest(webView, url)
        }
        return webResourceResponse
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
       if (isHttpUrl(url)) {
           // Returning true after loadUrl keeps http navigation inside this same WebView; other
           // schemes return false, so the WebView handles them itself.
           url?.let { view.loadUrl(it) }
           return true
       }
       return false
    }

    //API 21之后的回调
    @RequiresApi(api = 21)
    override fun shouldInterceptRequest(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        var webResourceResponse: WebResourceResponse? = null
        if (isHttpUrl(webResourceRequest.url.toString())) {
            // The key is recorded before the facade is asked, whether or not the facade returns a
            // cached response.
            urls.add(UrlHelper.getCacheKey(webResourceRequest.url.toString()))
            webResourceResponse = WebCacheFacade.getInstance().interceptRequest(webResourceRequest)
        } else {
            webResourceResponse = super.shouldInterceptRequest(webView, webResourceRequest)
        }
        return webResourceResponse
    }

    companion object {
        private const val TAG = "CacheWebViewClient"
    }
}
