package stat;

import statistics.StatSdk;

/**
 * Reports an unusual event (a failed step and why) through the statistics SDK.
 */
public class StatReporter {

    public static void report(String tag, int code, String message) {
        StatSdk.getInstance().report(tag, code, message);
    }

    /**
     * Records that a content card was shown: the page and block it sits in, the content, and the
     * recommendation strategy that placed it (id 0 and nulls when none did).
     */
    public static void reportExposure(String page, String block, String contentName, int contentId,
            int strategyId, String strategyName, String strategyBelongExam, int strategySortNum) {
        StatSdk.getInstance().report("exposure", 0, page + "/" + block + " content=" + contentName
                + "(" + contentId + ") strategy=" + strategyId + ":" + strategyName + " exam="
                + strategyBelongExam + " sort=" + strategySortNum);
    }
}
