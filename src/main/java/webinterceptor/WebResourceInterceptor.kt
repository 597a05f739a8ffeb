package webinterceptor

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * Answers a web view's resource request from elsewhere (e.g. a cache); null lets the web view
 * load it itself.
 */
interface WebResourceInterceptor {
    fun interceptRequest(request: WebResourceRequest): WebResourceResponse?

    fun interceptUrl(url: String?): WebResourceResponse?
}
