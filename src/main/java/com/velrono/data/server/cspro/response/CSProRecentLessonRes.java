package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProRecentLessonRes extends BaseRes implements Serializable {
    /** The most recent lesson of each class asked for. */
    public List<RecentLesson> data;

    public static class RecentLesson implements Serializable {
        /** When the lesson ends, in milliseconds. */
        public long endTime;
    }
}
