package com.lorlanex.android.socialcircle.post.utils

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    /** Whether the list may be told of changes now: not while it lays out or scrolls its views. */
    @JvmStatic
    fun canNotifyNow(recyclerView: RecyclerView): Boolean =
        !recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
}
