package com.zaltenex.newclass.protocol.funsupervision

import android.webkit.WebView

/** Sets up the web views that show question content and loads HTML content into them. */
object WebViewConfiguration {

    @JvmStatic
    fun firstSetting(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true
    }

    /** Loads [content] as HTML; with [wrapInPage] it is first put into a page that fits the view's width. */
    @JvmStatic
    fun loadContent(webView: WebView, content: String?, wrapInPage: Boolean) {
        val html = if (wrapInPage) {
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head><body>${content ?: ""}</body></html>"
        } else {
            content ?: ""
        }
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
