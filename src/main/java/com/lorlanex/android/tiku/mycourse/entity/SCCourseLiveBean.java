package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;

/**
 * The live class of a course that is on now or next.
 */
public class SCCourseLiveBean implements Serializable {
    public long liveId;
    public String title;
    public String teacherName;
    public String teacherAvatar;
    public long startTime;
    public long endTime;
    /** 0 not started, 1 live now, 2 ended. */
    public int liveStatus;
}
