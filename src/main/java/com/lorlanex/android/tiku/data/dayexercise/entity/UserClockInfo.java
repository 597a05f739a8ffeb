package com.lorlanex.android.tiku.data.dayexercise.entity;

import java.io.Serializable;
import java.util.List;

public class UserClockInfo implements Serializable {
    public long clockInTime;
    public String clockTimeMill;
    public int status;

    public long getClockInTime() {
        return clockInTime;
    }

    public int getStatus() {
        return status;
    }
}
