package com.lorlanex.android.socialcircle.activerank.model;

import java.io.Serializable;
import java.util.List;

public class ActiveRankType implements Serializable {
    public String curMonth;
    public String curWeek;
    public String lastMonth;
    public String lastWeek;
    public String text;
}
