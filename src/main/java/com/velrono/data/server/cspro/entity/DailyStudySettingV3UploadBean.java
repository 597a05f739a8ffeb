/*
 * Daily study settings for upload: the reminder time, the daily length and the day as text, the
 * effect type, the calendar and reset flags, and a setting type, where TYPE_CUSTOM marks the
 * custom type.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class DailyStudySettingV3UploadBean implements Serializable {
    /** The reminder time, HH:mm. */
    public String calendarTime;
    public String dailyStudyLength;
    public String day;
    public int effectType;
    public boolean isCalendar;
    /**
     * Unlike isCalendar, the reset flag is an int rather than a boolean.
     */
    public int isReset;
    public int type;
    public static final int TYPE_CUSTOM = 1;

    public String getDailyStudyLength() {
        return dailyStudyLength;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public boolean isCalendar() {
        return isCalendar;
    }

    public void setIsReset(int isReset) {
        this.isReset = isReset;
    }

    public void setType(int type) {
        this.type = type;
    }
}
