package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCStudyReportRes extends BaseRes implements Serializable {
    public Data data;

    public Data getData() {
        return data;
    }

    /** How far the user is in the course: lessons finished of all, and the last lesson studied. */
    public static class Data implements Serializable {
        public int finishedLessonCount;
        public int lessonCount;
        public String lastLessonName;
    }
}
