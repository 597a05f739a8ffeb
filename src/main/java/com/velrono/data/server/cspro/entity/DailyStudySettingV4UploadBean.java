package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class DailyStudySettingV4UploadBean implements Serializable {
    /** The reminder time, HH:mm. */
    public String calendarTime;
    /** Hours a study day takes. */
    public float dailyStudyLength;
    /** Hours (or tasks, for the task-count target) of each weekday, Monday first. */
    public float[] dailyStudyLengthDetail;
    /** Tasks a study day holds, for the task-count target. */
    public float dailyStudyTaskCount;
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
