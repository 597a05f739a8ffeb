package com.lorlanex.android.tiku.data.dayexercise.entity;

import java.io.Serializable;
import java.util.List;

public class UserClockInfo implements Serializable {
    public long clockInTime;
    public long clockTimeMill;
    /** The clock-in days of the user's current run, as the day's summary gives them. */
    public int days;
    /** The time of the first record of the run of consecutive days this record belongs to. */
    public Long continueComputeStartTime;
    /** Part of a run of at least seven consecutive days. */
    public boolean continueSevenDays;
    public int status;

    public long getClockInTime() {
        return clockInTime;
    }

    public int getStatus() {
        return status;
    }
}
