package com.lorlanex.android.ai.utils

/** Number parsing for the chat's ids. */
object AppUpdateTask {

    /** The text as a long, or the fallback when it is null or not a number. */
    @JvmStatic
    fun toLong(text: String?, fallback: Long): Long = text?.trim()?.toLongOrNull() ?: fallback
}
