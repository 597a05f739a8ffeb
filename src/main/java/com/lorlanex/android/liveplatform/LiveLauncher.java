package com.lorlanex.android.liveplatform;

import android.app.Activity;

/** Opens the live room of a bought live class from the course lists. */
public class LiveLauncher {

    /**
     * topId and sid name the class's live channel and sub-channel (numeric text), lessonId the
     * lesson on air, className the title shown and classId the class room.
     */
    public static void launchLive(Activity activity, String topId, String sid, long lessonId,
                                  CharSequence className, long classId) {
        long top = 0;
        try {
            top = topId == null ? 0 : Long.parseLong(topId.trim());
        } catch (NumberFormatException ignored) {
            // not a number: no channel
        }
        LiveActivityProxy.startLive(activity, new LiveParams(top, sid, lessonId,
                className == null ? null : className.toString(), classId, 0, 0, 0));
    }

    /**
     * The live room of a CSPro study-path live lesson: its channels and lesson, the class room
     * (liveClsId), the lesson's name, and the goods and product it belongs to.
     */
    public static void start(Activity activity, String topId, String sid, long lessonId, String lessonName,
                             long liveClsId, long liveLessonId, long liveProductId, String teacherName,
                             String objName, int goodsId, long productId, long buyOrderId) {
        long top = 0;
        try {
            top = topId == null ? 0 : Long.parseLong(topId.trim());
        } catch (NumberFormatException ignored) {
            // not a number: no channel
        }
        // A live lesson or live product id of 0 (unknown) falls back to the lesson or product id.
        LiveActivityProxy.startLive(activity, new LiveParams(top, sid, lessonId, objName, liveClsId,
                liveLessonId > 0 ? liveLessonId : lessonId, liveProductId > 0 ? liveProductId : productId,
                goodsId));
    }
}
