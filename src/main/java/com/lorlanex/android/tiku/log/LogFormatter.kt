/*
 * Flattens each log record into one line of timestamp, short level name, tag and message,
 * separated by pipes.
 */
package com.lorlanex.android.tiku.log

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.flattener.Flattener2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogFormatter : Flattener2 {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    override fun flatten(timestamp: Long, logLevel: Int, tag: String?, message: String?): CharSequence {
        // Strips one trailing newline, so "done\n" prints as "done". A null message falls through
        // to the else branch and prints "null".
        return if (message?.lastOrNull() == '\n') {
            dateFormat.format(Date(timestamp)) + "|" + LogLevel.getShortLevelName(logLevel) + "|" + tag + "|" + message.substring(0, message.length-1)
        } else {
            dateFormat.format(Date(timestamp)) + "|" + LogLevel.getShortLevelName(logLevel) + "|" + tag + "|" + message
        }
    }
}
