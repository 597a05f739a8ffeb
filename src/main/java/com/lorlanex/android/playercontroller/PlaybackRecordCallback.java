package com.lorlanex.android.playercontroller;

/** A player that keeps where the user stopped and reports each stop to the study record. */
public interface PlaybackRecordCallback {

    /** The position (ms) kept for the course, 0 when none. */
    long getRecordedPosition();

    /** Keeps the current item's position. */
    void savePlayRecord();

    /** Reports the current item's play state (1 finished, 0 stopped before the end). */
    void updatePlayState(int state, boolean isFinish);
}
