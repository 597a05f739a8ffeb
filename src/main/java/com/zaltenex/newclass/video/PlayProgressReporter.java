package com.zaltenex.newclass.video;

import android.content.Context;

/** Reports how far a lesson video was played, and keeps the play record on the device. */
public interface PlayProgressReporter {
    /** triggerEventId 1 for the video's end, 0 otherwise; playing false when it stopped or paused. */
    void report(int triggerEventId, boolean playing);

    void saveRecord(Context context);
}
