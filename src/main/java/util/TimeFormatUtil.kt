package util

import java.util.Locale

/** Play times as text: hours only when the duration reaches an hour. */
object TimeFormatUtil {
    private const val HOUR_MS = 3600_000L

    /** The format for times within a duration of [durationMs]: "%02d:%02d:%02d" or "%02d:%02d". */
    @JvmStatic
    fun getTimeFormat(durationMs: Long): String = if (durationMs >= HOUR_MS) "%02d:%02d:%02d" else "%02d:%02d"

    /** [timeMs] in the format from getTimeFormat, e.g. 65000 ms as "01:05". */
    @JvmStatic
    fun format(timeFormat: String, timeMs: Int): String {
        val totalSeconds = (timeMs.coerceAtLeast(0) / 1000)
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (timeFormat.count { it == '%' } == 3) {
            String.format(Locale.getDefault(), timeFormat, hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), timeFormat, hours * 60 + minutes, seconds)
        }
    }
}
