/*
 * Runs a countdown on the main looper: a single tick runnable takes one second off, redraws the
 * mm:ss view, and reposts itself until it reaches zero. The state moves from idle to running and
 * on to paused or finished, and start, pause and stop read it to avoid double scheduling. stop
 * pauses the count and shows a non-cancelable dialog whose button calls start again. The starting
 * time comes from the listener once, at construction.
 */
package com.zaltenex.newclass.cspro.activity.question.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.lorlanex.android.platform.widgets.CommonDialogV1;

import java.util.Locale;

/**
 * Counts a paper's time limit down once a second into the time view (mm:ss). Stopping pauses
 * the count and shows the break dialog with the listener's tips until the user goes on; at zero
 * the listener's onFinish runs.
 */
public class CountDownExamTimer implements ExamTimer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;

    private final Activity activity;
    private final TextView timeView;
    private final CountDownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainingMillis;
    private int state = STATE_IDLE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clamped at zero, so a remainder that is not a multiple of 1000 still ends exactly at
            // zero; for example 2500 goes to 1500, then 500, then 0.
            remainingMillis = Math.max(0, remainingMillis - 1000);
            showTime();
            // Finishing posts no further tick, and the finished state makes start ignore later
            // calls.
            if (remainingMillis == 0) {
                state = STATE_FINISHED;
                listener.onFinish();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownExamTimer(Activity activity, TextView timeView, CountDownListener listener) {
        this.activity = activity;
        this.timeView = timeView;
        this.listener = listener;
        // A limit of zero or below means start never runs the count.
        this.remainingMillis = listener.getCountDownTime();
        showTime();
    }

    @Override
    public void start() {
        // Refusing while running keeps a second tick from being queued and the count from going
        // twice as fast.
        if (state == STATE_RUNNING || state == STATE_FINISHED || remainingMillis <= 0) {
            return;
        }
        state = STATE_RUNNING;
        // The first second is taken off only after a full second has passed.
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void pause() {
        // Callbacks are removed in any state, but only a running timer becomes paused, so pausing
        // an idle timer leaves it idle.
        handler.removeCallbacks(tick);
        if (state == STATE_RUNNING) {
            state = STATE_PAUSED;
        }
    }

    @Override
    public void stop() {
        // Only a running timer shows the dialog, so a repeated stop while the dialog is up does
        // nothing.
        if (state != STATE_RUNNING) {
            return;
        }
        pause();
        // On a finishing activity the dialog is skipped and the timer just stays paused.
        if (activity.isFinishing()) {
            return;
        }
        CommonDialogV1 dialog = new CSProV7Dialog.Builder(activity)
                .setMessage(listener.getStopExamTips())
                .setRightButton("继续答题", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        // Resumes from the remaining time, because pause kept it.
                        start();
                    }
                }).create();
        // With cancel disabled, the button is the only way out, and it always resumes the count.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getPracticeTime() {
        // Whole seconds left, rounded down: 90500 ms gives 90.
        return remainingMillis / 1000;
    }

    private void showTime() {
        long seconds = remainingMillis / 1000;
        // Minutes are not wrapped into hours, so 3725000 ms shows "62:05".
        timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }
}
