package com.lorlanex.android.socialcircle.activerank.model;

/** The span an active-member ranking covers: its code in requests and its name on the page. */
public enum ActiveRankType {
    curWeek(1, "本周"),
    lastWeek(2, "上周"),
    curMonth(3, "本月"),
    lastMonth(4, "上月");

    public final int type;
    public final String text;

    ActiveRankType(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
