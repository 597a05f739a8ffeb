package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** The user's study in a product (goods) so far. */
public class ReportGoodsStudySumData implements Serializable {
    public long studyMinutes;
    public int lessonCount;
    public int questionCount;
}
