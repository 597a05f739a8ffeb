package clockin

import viewholder.CalendarViewHolder

/** The clock-in calendar of the daily practice page. */
class ClockInCalendar {

    /** Hears which month's range the calendar shows and which day is tapped. */
    abstract class OnRangeSelectListener : CalendarViewHolder.EventCallback
}
