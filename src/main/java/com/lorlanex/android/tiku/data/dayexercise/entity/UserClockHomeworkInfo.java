package com.lorlanex.android.tiku.data.dayexercise.entity;

import java.io.Serializable;
import java.util.List;

public class UserClockHomeworkInfo implements Serializable {
    public int daysCount;
    public long homeWorkId;
    /** How many of the day's questions the user has done. */
    public int homeworkCount;
    public long userHomeWorkId;

    public void setDaysCount(int daysCount) {
        this.daysCount = daysCount;
    }
}
