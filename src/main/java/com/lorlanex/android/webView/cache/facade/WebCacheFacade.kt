/*
 * A process-wide facade that forwards WebView resource interception to one replaceable
 * WebResourceInterceptor. initialize sets that delegate, building a WebViewCacheInterceptor from
 * the context when none is given. Calling initialize again replaces the previous delegate, and
 * until it runs both intercept methods return null, so the WebView loads the resource itself.
 */
package com.lorlanex.android.webView.cache.facade

import android.annotation.TargetApi
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.lorlanex.android.webView.cache.request.interceptor.WebViewCacheInterceptor
import webinterceptor.WebResourceInterceptor

//门面类
class WebCacheFacade private constructor() : WebResourceInterceptor {
    
    //策略方法封装
    private var delegate: WebResourceInterceptor? = null
    
    // 拦截Url
    @TargetApi(21)
    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return delegate?.interceptRequest(request)
    }
    
    // 拦截Url
    override fun interceptUrl(url: String?): WebResourceResponse? {
        return delegate?.interceptUrl(url)
    }
    
    // 初始化拦截器，未传入时使用默认的WebViewCacheInterceptor
    @JvmOverloads
    fun initialize(context: Context, interceptor: WebResourceInterceptor? = null) {
        // @JvmOverloads lets Java callers use initialize(context) alone to get the default
        // interceptor.
        delegate = interceptor ?: WebViewCacheInterceptor.Builder(context).build()
    }
    
    //静态内部类实现单例
    private object SingletonHolder {
        private val instance = WebCacheFacade()
        fun getInstance(): WebCacheFacade {
            return instance
        }
    }
    
    companion object {
        /**
         * lazy synchronizes its first access by default, and the holder object is initialized only
         * once, so every caller receives the same instance.
         */
        private val instanceLazy: Lazy<WebCacheFacade> = lazy {
            SingletonHolder.getInstance()
        }

        @JvmStatic
        fun getInstance(): WebCacheFacade {
            return instanceLazy.value
        }
    }
}
