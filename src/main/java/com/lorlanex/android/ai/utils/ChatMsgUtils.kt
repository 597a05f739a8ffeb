package com.lorlanex.android.ai.utils

/** Helpers for the ids of chat messages. */
object ChatMsgUtils {

    /** The number a message id carries ("m12" or "12" gives 12), or null when it has none. */
    @JvmStatic
    fun parseMsgId(msgId: String?): Long? {
        val digits = msgId?.filter { it.isDigit() }
        return if (digits.isNullOrEmpty()) null else digits.toLongOrNull()
    }
}
