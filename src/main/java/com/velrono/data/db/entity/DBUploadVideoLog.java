package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBUploadVideoLog implements Serializable {
    /** The video watched, when watching started (ms since 1970), the time watched and the position reached (ms). */
    public long resourceId;
    public long startTime;
    public long playLength;
    public long position;
}
