/*
 * Serves static web resources from a local store and fetches each one once with OkHttp on a miss.
 * interceptRequest keeps only GET requests and hands the URL to interceptUrl. That method filters
 * by scheme and extension, then looks up the body and content type under a cache key. It downloads
 * and stores them when they are absent, then wraps the bytes as a 200 response. A null return
 * leaves the request to the WebView's own loading.
 */
package com.lorlanex.android.webView.cache.request.interceptor

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import urlutil.UrlHelper
import webcache.WebCacheStore
import webinterceptor.WebResourceInterceptor
import webresource.DefaultWebResponseGenerator
import webresource.WebResourceData
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The default web cache: static resources of web pages (scripts, styles, pictures, fonts) fetched
 * over GET are kept in WebCacheStore and served from there the next time. Pages, other methods
 * and failed fetches are left to the web view.
 */
class WebViewCacheInterceptor private constructor(builder: Builder) : WebResourceInterceptor {

    private val store = WebCacheStore.getInstance(builder.context)
    /**
     * The 20-second default client is built only when the Builder was given none.
     */
    private val client: OkHttpClient = builder.client ?: OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
    private val generator = DefaultWebResponseGenerator()

    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        if (!"GET".equals(request.method, ignoreCase = true)) {
            return null
        }
        return interceptUrl(request.url?.toString())
    }

    override fun interceptUrl(url: String?): WebResourceResponse? {
        // The prefix check admits both http and https; other schemes fall through to the WebView.
        if (url == null || !url.startsWith("http")) {
            return null
        }
        // Lowercasing lets "PNG" and "png" match the same entry in CACHED_EXTENSIONS.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.ROOT)
        if (extension !in CACHED_EXTENSIONS) {
            return null
        }
        val key = UrlHelper.getCacheKey(url)
        var body = store.get(key)
        var contentType = store.contentType(key)
        if (body == null) {
            try {
                // execute() blocks the calling thread until a response arrives or a timeout
                // passes. use closes the response on every path, including the early returns.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) {
                        return null
                    }
                    // A response with no body returns null without storing anything.
                    body = response.body?.bytes() ?: return null
                    contentType = response.header("Content-Type")
                    // Only successful responses reach the store, so error pages are never cached.
                    store.put(key, contentType, body!!)
                }
            } catch (e: Exception) {
                // Any network or store failure hands the request back to the WebView.
                return null
            }
        }
        val bytes = body ?: return null
        // The MIME type comes from the extension, for example css to text/css. The stored
        // Content-Type travels separately in the headers.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val headers = mutableMapOf<String, String>()
        contentType?.let { headers["Content-Type"] = it }
        return generator.generate(object : WebResourceData {
            override fun stream(): InputStream = ByteArrayInputStream(bytes)
            override fun headers(): Map<String, String> = headers
            override fun statusCode(): Int = 200
            override fun reasonPhrase(): String = "OK"
        }, mime)
    }

    /**
     * The context is required for the store; the client is optional.
     */
    class Builder(val context: Context) {
        internal var client: OkHttpClient? = null

        fun setClient(client: OkHttpClient): Builder {
            this.client = client
            return this
        }

        fun build(): WebViewCacheInterceptor = WebViewCacheInterceptor(this)
    }

    companion object {
        private val CACHED_EXTENSIONS = setOf("js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "woff", "woff2", "ttf")
    }
}
