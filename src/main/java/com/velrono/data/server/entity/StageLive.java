/*
 * A serializable live entry of a stage: ids, name, start and end times, lastLessonId, and the sid
 * and topid strings.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageLive implements Serializable {
    public long end_time;
    public long id;
    public long lastLessonId;
    public String name;
    public String sid;
    public long start_time;
    public String topid;
}
