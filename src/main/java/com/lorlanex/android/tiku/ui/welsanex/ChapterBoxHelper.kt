package com.lorlanex.android.tiku.ui.welsanex

import android.content.Context

/**
 * Remembers which question box the chapter page shows; the page sets it once its arguments are
 * read.
 */
object ChapterBoxHelper {
    var boxId: Long = 0
        private set

    @JvmStatic
    fun init(context: Context?, boxId: Long) {
        this.boxId = boxId
    }
}
