/*
 * When scrolling goes idle, smooth-scrolls by the remaining distance that lines the first visible
 * child up with the start padding.
 */
package com.lorlanex.android.platform.widgets.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that, when scrolling settles, the item nearest the start lines up
 * with the list's start.
 */
class RecyclerSnapHelper {

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snap(recyclerView)
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (this.recyclerView === recyclerView) return
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private fun snap(recyclerView: RecyclerView) {
        val first = recyclerView.getChildAt(0) ?: return
        val offset = first.left - recyclerView.paddingLeft
        if (offset == 0) return
        // If more than half of the first child is hidden, move on to the next child; otherwise
        // pull it back. With width 200, left -130 gives dx 70 and left -40 gives -40. That scroll
        // ends idle with offset 0, which stops at the check above.
        val dx = if (-offset > first.width / 2) first.width + offset else offset
        recyclerView.smoothScrollBy(dx, 0)
    }
}
