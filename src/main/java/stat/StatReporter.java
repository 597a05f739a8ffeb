package stat;

import statistics.StatSdk;

/**
 * Reports an unusual event (a failed step and why) through the statistics SDK.
 */
public class StatReporter {

    public static void report(String tag, int code, String message) {
        StatSdk.getInstance().report(tag, code, message);
    }
}
