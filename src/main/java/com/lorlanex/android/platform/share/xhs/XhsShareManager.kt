package com.lorlanex.android.platform.share.xhs

import android.content.Context

/** Keeps the key of the note-sharing SDK (XhsShareUtils), given at start-up. */
object XhsShareManager {

    var shareKey: String? = null
        private set

    fun init(context: Context, key: String?) {
        shareKey = key
    }
}
