package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** The user's study in an exam against the exam's other learners. */
public class ReportCategoryStudySumData implements Serializable {
    /** Days with any study. */
    public int studyDays;
    /** Share of the exam's learners who studied less, 0 to 100. */
    public int beatRate;
}
