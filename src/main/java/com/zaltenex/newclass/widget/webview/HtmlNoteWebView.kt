package com.zaltenex.newclass.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows a note's text as a page; in edit mode the page's body takes typing, and [readText] hands
 * back what it holds.
 */
class HtmlNoteWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var noteText: String = ""

    private var editable = false

    /** Told when a page has finished loading. */
    var onPageLoaded: (() -> Unit)? = null

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                onPageLoaded?.invoke()
            }
        }
    }

    /** Shows [text] (plain text or HTML), read-only. */
    fun showNote(text: String?) {
        noteText = text ?: ""
        editable = false
        loadPage()
    }

    fun setEditable(editable: Boolean) {
        if (this.editable == editable) {
            return
        }
        this.editable = editable
        loadPage()
    }

    fun isEditable(): Boolean {
        return editable
    }

    /** Hands what the page's body holds to [callback]: the typed text while editing, else the note. */
    fun readText(callback: (String) -> Unit) {
        if (!editable) {
            callback(noteText)
            return
        }
        evaluateJavascript("document.body.innerHTML") { value ->
            // The value comes as a JSON string; null when the page holds no body.
            val html = if (value == null || value == "null") noteText else unquote(value)
            callback(html)
        }
    }

    private fun unquote(value: String): String {
        if (value.length < 2 || !value.startsWith("\"")) {
            return value
        }
        return org.json.JSONArray("[$value]").getString(0)
    }

    private fun loadPage() {
        val body = if (noteText.contains('<')) noteText else Html.escapeHtml(noteText).replace("\n", "<br/>")
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>" +
            "<body contenteditable=\"$editable\">$body</body></html>"
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }
}
