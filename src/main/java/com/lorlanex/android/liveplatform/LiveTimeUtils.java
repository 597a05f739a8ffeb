package com.lorlanex.android.liveplatform;

/**
 * The time window of a live lesson: its room opens some minutes before the start and closes at
 * the end. Times from the server may come in seconds or milliseconds; both are read as
 * milliseconds.
 */
public final class LiveTimeUtils {

    /** How long before its start a live room can be entered. */
    public static final long ENTER_AHEAD_MILLIS = 30L * 60 * 1000;

    private LiveTimeUtils() {
    }

    private static long millis(long time) {
        // Anything before 2001 in milliseconds is a time in seconds.
        return time < 1_000_000_000_000L ? time * 1000 : time;
    }

    /** When the live room opens. */
    public static long toStartMillis(long startTime) {
        return millis(startTime) - ENTER_AHEAD_MILLIS;
    }

    /** When the live room closes. */
    public static long toEndMillis(long endTime) {
        return millis(endTime);
    }

    /** Whether the live room is open now. */
    public static boolean isLiving(long startTime, long endTime) {
        long now = System.currentTimeMillis();
        return now >= toStartMillis(startTime) && now <= toEndMillis(endTime);
    }

    /** Whether the live lesson is over. */
    public static boolean isEnded(long endTime) {
        return System.currentTimeMillis() > toEndMillis(endTime);
    }
}
