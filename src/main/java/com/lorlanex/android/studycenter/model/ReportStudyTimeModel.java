package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** How long the user studied on one day of a report. */
public class ReportStudyTimeModel implements Serializable {
    /** The day, as the report labels it (e.g. "12-16"). */
    public String date;
    /** Seconds studied that day. */
    public long studyLength;
}
