package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageLive implements Serializable {
    public long end_time;
    public long id;
    public long lastLessonId;
    public java.lang.String name;
    public java.lang.String sid;
    public long start_time;
    public java.lang.String topid;
}
