package com.lorlanex.android.platform.widgets;

/**
 * A countdown that ticks on the main thread every interval until the time is up, as
 * android.os.CountDownTimer; cancel stops it.
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
