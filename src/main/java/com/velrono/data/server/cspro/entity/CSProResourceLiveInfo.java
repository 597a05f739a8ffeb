/*
 * Live-class information for a resource: start and end times, the live class id and last lesson
 * id, the playback resource ids held as one string, and the two string identifiers sid and topid.
 * All fields are public, and each getter returns its field unchanged.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProResourceLiveInfo implements Serializable {
    public long endTime;
    public long lastLessonId;
    public long liveClsId;
    public String playbackResIds;
    public String sid;
    public long startTime;
    public String topid;

    public long getEndTime() {
        return endTime;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public long getLiveClsId() {
        return liveClsId;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public String getSid() {
        return sid;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTopid() {
        return topid;
    }
}
