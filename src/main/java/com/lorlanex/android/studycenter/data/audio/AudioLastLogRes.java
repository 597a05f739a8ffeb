package com.lorlanex.android.studycenter.data.audio;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** The user's last listening record of an audio lesson on the server. */
public class AudioLastLogRes extends BaseRes implements Serializable {
    public AudioLastLog data;

    /** Where (audioPosition, seconds) and when (updateDate, ms) the lesson's resource was last listened to. */
    public static class AudioLastLog implements Serializable {
        public long lessonId;
        public long resourceId;
        public long audioPosition;
        public long updateDate;
        public boolean isStudyFinish;
    }
}
