package com.lorlanex.android.platform.utils.permission;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds and removes study reminders in the device calendar (the calendar permission must be
 * granted). Events are found again by their title.
 */
public final class CalendarReminderUtil {

    private CalendarReminderUtil() {
    }

    /** The id of the first calendar on the device, or -1 when there is none. */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    /**
     * Adds an event; with remind set, a reminder the given minutes before it starts.
     *
     * @throws IllegalArgumentException when the device has no calendar to add to
     */
    public static void addCalendarEvent(Context context, String title, String description, long startMillis,
            long endMillis, boolean remind, int previousMinutes) {
        long calendarId = calendarId(context);
        if (calendarId < 0) {
            throw new IllegalArgumentException("no calendar account");
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.DTEND, endMillis);
        event.put(CalendarContract.Events.HAS_ALARM, remind ? 1 : 0);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null || !remind) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /** Deletes the events with the title. */
    public static void deleteCalendarEvent(Context context, String title) {
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " = ?", new String[]{title});
    }
}
