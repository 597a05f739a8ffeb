package com.lorlanex.android.studycenter.memorycard.htmlspanner

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Turns HTML into styled text. The built-in handlers style the usual tags (bold, italic, links,
 * paragraphs); a subclass that registers none gets the text of the HTML without styling.
 */
open class HtmlSpanner() {

    private var builtInHandlers = false

    constructor(context: Context) : this()

    init {
        registerBuiltInHandlers()
    }

    open fun registerBuiltInHandlers() {
        builtInHandlers = true
    }

    fun fromHtml(html: String): Spannable {
        val spanned = Html.fromHtml(html)
        return SpannableStringBuilder(if (builtInHandlers) spanned else spanned.toString())
    }
}
