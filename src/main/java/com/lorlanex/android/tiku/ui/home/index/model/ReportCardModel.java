package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class ReportCardModel implements Serializable {
    /** Days left until the exam; 0 or less when none is set. */
    public int countDown;
    public int dayTotal;
    public int questionTodayTotal;
    public int questionTotal;
    public String url;
}
