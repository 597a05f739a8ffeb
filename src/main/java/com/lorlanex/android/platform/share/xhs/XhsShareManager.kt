package com.lorlanex.android.platform.share.xhs

import android.content.Context

/** Keeps the key of the note-sharing SDK; the SDK itself is a stand-in, so it is not called. */
object XhsShareManager {

    var shareKey: String? = null
        private set

    fun init(context: Context, key: String?) {
        shareKey = key
    }
}
