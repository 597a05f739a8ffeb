package stat;

import statistics.StatSdk;

/**
 * Reports an unusual event (a failed step and why) through the statistics SDK.
 */
public class StatReporter {

    public static void report(String tag, int code, String message) {
        StatSdk.getInstance().report(tag, code, message);
    }

    public static void reportError(String tag, int code, String message) {
        report(tag, code, message);
    }

    /**
     * A play event of a lesson video: the status (play, pause, seek ...), the resource, the video's
     * length and the time watched (s), the speed, definition, positions (s) and the URL played.
     */
    public static void reportPlayEvent(String status, long resourceId, int videoDuration, int watchedDuration,
            long startPlayTime, float playRate, int bufferCount, int bufferDuration, int definition, long position,
            long beforePosition, String url, String extra) {
        StatSdk.getInstance().report("play", 0, status + " resourceId=" + resourceId + " duration=" + videoDuration
                + " watched=" + watchedDuration + " start=" + startPlayTime + " rate=" + playRate + " buffer="
                + bufferCount + "/" + bufferDuration + " definition=" + definition + " position=" + position
                + " before=" + beforePosition + " url=" + url + " " + extra);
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
