package com.lorlanex.android.tiku.data.dayexercise.entity;

import java.io.Serializable;
import java.util.List;

public class UserClockHomeworkInfo implements Serializable {
    public int daysCount;
    public long homeWorkId;
    public long userHomeWorkId;

    public void setDaysCount(int daysCount) {
        this.daysCount = daysCount;
    }
}
