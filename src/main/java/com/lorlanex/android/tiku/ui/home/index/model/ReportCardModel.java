package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class ReportCardModel implements Serializable {
    public String countDown;
    public int dayTotal;
    public int questionTodayTotal;
    public int questionTotal;
    public String url;
}
