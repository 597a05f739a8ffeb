package com.lorlanex.android.studycenter.memorycard.widget

import android.content.Context
import com.lorlanex.android.studycenter.memorycard.htmlspanner.HtmlSpanner
import org.htmlcleaner.BaseToken
import org.htmlcleaner.TagNode
import java.util.IdentityHashMap

/**
 * The spanner of card and question texts. It notes where each fill-in blank (a tag carrying the
 * blank's id) landed in the text it produced, so the view can draw the blank's line and badge.
 * stripExtraWhiteSpace and imageSpacing (px) are kept for the texts' images and spacing.
 */
open class HqHtmlSpanner(
    context: Context,
    val stripExtraWhiteSpace: Boolean,
    val imageSpacing: Int
) : HtmlSpanner(context) {

    private val blankRanges = IdentityHashMap<TagNode, IntArray>()

    private var lastRoot: TagNode? = null

    override fun onTagNodeWritten(node: TagNode, start: Int, end: Int) {
        val root = rootOf(node)
        if (root !== lastRoot) {
            blankRanges.clear()
            lastRoot = root
        }
        if (isFillBlank(node)) {
            blankRanges[node] = intArrayOf(start, end)
        }
    }

    /** Where the blank's text starts in the last text produced, null when it wasn't written. */
    fun getStart(node: TagNode): Int? = blankRanges[node]?.get(0)

    fun getEnd(node: TagNode): Int? = blankRanges[node]?.get(1)

    private fun rootOf(node: TagNode): TagNode {
        var n = node
        while (true) {
            val p = n.parent ?: return n
            n = p
        }
    }

    companion object {
        /** A fill-in blank: a tag with the blank's id (its number in the question). */
        @JvmStatic
        fun isFillBlank(token: BaseToken?): Boolean = token is TagNode && token.hasAttribute("id")
    }
}
