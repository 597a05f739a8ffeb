package com.lorlanex.android.poster

/** Durations as the report headers show them. */
object TimeFormatUtils {

    /** [seconds] as "mm:ss", or "h:mm:ss" from an hour on; negative counts as 0. */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }
}
