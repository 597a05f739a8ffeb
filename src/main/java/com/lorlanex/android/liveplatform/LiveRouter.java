package com.lorlanex.android.liveplatform;

import android.app.Activity;

/**
 * Enters a course's live class from a web link: the room is named by sid/ssid and the room id;
 * the lesson, exam, goods and product ids say what the class belongs to.
 */
public class LiveRouter {

    public static void enterLive(Activity activity, long sid, long ssid, long lessonId, String title, long roomId,
                                 long liveLessonId, long secondCategoryId, String secondCategoryName,
                                 String liveLessonName, long goodsId, long liveProductId, long topId, int courseId) {
        String name = title != null ? title : liveLessonName;
        LiveActivityProxy.startLive(activity, new LiveParams(sid, ssid, liveLessonId > 0 ? liveLessonId : lessonId,
                name, roomId));
    }
}
