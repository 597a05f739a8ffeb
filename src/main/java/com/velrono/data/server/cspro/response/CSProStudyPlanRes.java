package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPlanRes extends BaseRes implements Serializable {

    /** The plan's days; null while the user has set no study plan. */
    public List<StudyPlanDay> data;

    /** A day of the plan (yyyy-MM-dd) and its tasks. */
    public static class StudyPlanDay implements Serializable {
        public String date;
        public List<StudyPlan> studyPlanList;
    }

    /** A task of the plan: a chapter of the subject, with the user's progress in its questions. */
    public static class StudyPlan implements Serializable {
        public int lock;
        public long objId;
        public String objName;
        public int questionCount;
        public int doneCount;
        public int complete;
        public int masteryCount;

        public int getLock() {
            return lock;
        }
    }
}
