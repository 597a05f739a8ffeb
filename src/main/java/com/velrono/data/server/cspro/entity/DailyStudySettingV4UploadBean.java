package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class DailyStudySettingV4UploadBean implements Serializable {
    public long calendarTime;
    public String dailyStudyLength;
    public String dailyStudyLengthDetail;
    public int dailyStudyTaskCount;
    public String day;
    public int effectType;
    public boolean isCalendar;
    public int isReset;
    public int type;

    public boolean isCalendar() {
        return isCalendar;
    }

    public void setIsReset(int isReset) {
        this.isReset = isReset;
    }
}
