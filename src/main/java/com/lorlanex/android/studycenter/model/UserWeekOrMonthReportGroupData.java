package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** The user's study in a course over a report's week or month. */
public class UserWeekOrMonthReportGroupData implements Serializable {
    /** The user did not study in the period. */
    public boolean isNotStudy;
    /** The report of the period is still being made. */
    public boolean isReportGenerating;
    /** Minutes studied in the period. */
    public long studyMinutes;
    /** Days with any study in the period. */
    public int studyDays;
    public int lessonCount;
    public int questionCount;
    /** Share of the questions answered right, 0 to 100. */
    public int rightRate;
}
