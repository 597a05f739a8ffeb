package com.zaltenex.newclass.mall.liveinfo.liveauditor;

/** The header row of one day in a live list ("今天", "明天", "5月1日"), at its adapter position. */
public class LiveDayItem {
    private int position;
    private String dayText;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }
}
