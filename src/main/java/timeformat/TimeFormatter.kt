package timeformat

import java.util.Locale

/** Play times as text, with hours only when the duration reaches an hour. */
object TimeFormatter {
    private const val HOUR_MS = 3600_000L
    private const val WITH_HOURS = "HH:mm:ss"
    private const val WITHOUT_HOURS = "mm:ss"

    /** The format for times within a duration of [durationMs]. */
    @JvmStatic
    fun getFormat(durationMs: Long): String = if (durationMs >= HOUR_MS) WITH_HOURS else WITHOUT_HOURS

    /** [timeMs] in [format] from getFormat, e.g. 65000 ms as "01:05". */
    @JvmStatic
    fun format(format: String, timeMs: Long): String {
        val totalSeconds = timeMs.coerceAtLeast(0) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (format == WITH_HOURS) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", hours * 60 + minutes, seconds)
        }
    }

    /** A time spent answering, [seconds] long, as a report shows it: "45秒", "2分5秒", "1小时2分". */
    @JvmStatic
    fun formatUseTime(context: android.content.Context, seconds: Long): String {
        val safe = seconds.coerceAtLeast(0)
        return when {
            safe < 60 -> "${safe}秒"
            safe < 3600 -> "${safe / 60}分${safe % 60}秒"
            else -> "${safe / 3600}小时${safe % 3600 / 60}分"
        }
    }

    @JvmStatic
    fun formatDuration(durationMs: Long): String = getFormat(durationMs)

    @JvmStatic
    fun formatTime(format: String, timeMs: Long): String = format(format, timeMs)
}
