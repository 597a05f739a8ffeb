package com.lorlanex.android.socialcircle.post.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** Shows the HTML body of an article post. */
class PostArticleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** Shows the article [html]; nothing when it is empty. */
    fun loadArticle(html: String?) {
        if (!html.isNullOrEmpty()) {
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }
}
