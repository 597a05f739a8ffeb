package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageMoKao implements Serializable {
    public long end_time;
    public long id;
    public boolean is_unlock;
    public long lastLessonId;
    public java.lang.String name;
    public long paper_id;
    public long pro_id;
    public java.lang.String sid;
    public long start_time;
    public java.lang.String topid;
    public java.lang.Object type;

    public boolean is_unlock() {
        return is_unlock;
    }
}
