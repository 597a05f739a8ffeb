/*
 * Serializable live-class timetable: a list of classes, each with a name, start and end times, a
 * status code and lastLessonId.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class OnLiveClassDetail implements Serializable {
    public List<LiveClassBean> timetalbes;

    public static class LiveClassBean implements Serializable {
        public long lastLessonId;
        public String name;
        public long start_time;
        public long end_time;
        /** 2: on air now; 3: ended; else not started. */
        public int status;
    }
}
