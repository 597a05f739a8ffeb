/*
 * Computes a start and end date pair, formatted as "yyyy/MM/dd" in the default locale, for the
 * current or previous week or month. Weeks run Monday to Sunday, and months run from day 1 to
 * their actual last day. The time of day is kept on the Calendar, but the format drops it. Any
 * other ActiveRankType yields two empty strings.
 */
package calendar

import com.lorlanex.android.socialcircle.activerank.model.ActiveRankType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateRanges {

    fun rangeOf(type: ActiveRankType): Pair<String, String> {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // This must be set before DAY_OF_WEEK is set. Otherwise, on a Sunday, a Sunday-start week
        // would resolve Monday to the following day instead of six days earlier.
        calendar.firstDayOfWeek = Calendar.MONDAY

        return when (type) {
            ActiveRankType.curWeek -> {
                // Monday is picked within the current calendar week, taken as starting on Monday,
                // and the end is that Monday plus 6 days.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                val start = calendar.time
                // Adding 6 days can cross a month boundary: a Monday on the 30th of a 31-day month
                // gives a Sunday on the 5th.
                calendar.add(Calendar.DAY_OF_WEEK, 6)
                val end = calendar.time
                Pair(format.format(start), format.format(end))
            }
            ActiveRankType.curMonth -> {
                calendar.set(Calendar.DATE, 1)
                val start = calendar.time
                // getActualMaximum gives the real month length, such as 28 or 29 for February and
                // 30 for April.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                val end = calendar.time
                Pair(format.format(start), format.format(end))
            }
            ActiveRankType.lastWeek -> {
                // The calendar steps back a week first, then snaps to that week's Monday.
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                val start = calendar.time
                calendar.add(Calendar.DAY_OF_WEEK, 6)
                val end = calendar.time
                Pair(format.format(start), format.format(end))
            }
            ActiveRankType.lastMonth -> {
                // Going back a month from the 31st clamps to the previous month's last day, and
                // setting DATE to 1 right after makes that clamping irrelevant.
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DATE, 1)
                val start = calendar.time
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                val end = calendar.time
                Pair(format.format(start), format.format(end))
            }
            else -> Pair("", "")
        }
    }
}
