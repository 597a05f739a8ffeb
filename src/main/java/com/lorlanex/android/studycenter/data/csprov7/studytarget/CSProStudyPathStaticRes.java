package com.lorlanex.android.studycenter.data.csprov7.studytarget;

import com.lorlanex.android.platform.server.BaseRes;

/** How a newly chosen target compares with the current plan, and whether to tell the user first. */
public class CSProStudyPathStaticRes extends BaseRes {
    public CSProStudyPathStatic data;

    public static class CSProStudyPathStatic {
        private boolean popup;
        /** Lessons and days the new target adds to (or takes from) the plan. */
        private int addLessonCount;
        private int addDays;
        private String studyTargetName;

        public boolean isPopup() {
            return popup;
        }

        public int getAddLessonCount() {
            return addLessonCount;
        }

        public int getAddDays() {
            return addDays;
        }

        public String getStudyTargetName() {
            return studyTargetName;
        }

        public void setStudyTargetName(String studyTargetName) {
            this.studyTargetName = studyTargetName;
        }
    }
}
