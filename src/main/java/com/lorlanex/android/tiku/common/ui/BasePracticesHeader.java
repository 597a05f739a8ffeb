package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The header of a question screen: its buttons and the clock. With an answer time (a timed paper)
 * the clock counts down the time left; otherwise it counts up the time spent. Each second the
 * time-count listener hears the clock's value in seconds.
 */
public abstract class BasePracticesHeader extends FrameLayout {

    public interface OnPracticeHeaderItemClickListener {
        void onPracticeHeaderLeftClick(View view);

        void onPracticeHeaderDeleteClick(View view);

        void onPracticeHeaderMiddleRightClick(View view);

        void onPracticeHeaderMoreClick(View view);

        void onPracticeHeaderSettingClick(View view);

        void onPracticeHeaderShareClick(View view);

        void onPracticeHeaderXHSShareClick(View view);
    }

    public interface OnTimeCountListener {
        void onTimeChange(long timeInSeconds);
    }

    private static final long SECOND = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected OnPracticeHeaderItemClickListener onPracticeHeaderItemClickListener;
    private OnTimeCountListener onTimeCountListener;
    /** True once the screen's questions are loaded and the header's buttons may be used. */
    public boolean available;
    private boolean countDown;
    private long timeMillis;
    private boolean timing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeMillis = countDown ? Math.max(0, timeMillis - SECOND) : timeMillis + SECOND;
            showTime(timeMillis / SECOND);
            if (onTimeCountListener != null) {
                onTimeCountListener.onTimeChange(timeMillis / SECOND);
            }
            if (timing && !(countDown && timeMillis == 0)) {
                handler.postDelayed(this, SECOND);
            }
        }
    };

    public BasePracticesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the clock's value, in seconds. */
    protected abstract void showTime(long seconds);

    public void setOnPracticeHeaderItemClickListener(OnPracticeHeaderItemClickListener listener) {
        onPracticeHeaderItemClickListener = listener;
    }

    public void setOnTimeCountListener(OnTimeCountListener onTimeCountListener) {
        this.onTimeCountListener = onTimeCountListener;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** A timed paper: the clock counts down from the answer time, in milliseconds. */
    public void setAnswerTime(int paperIndex, long answerTimeMillis) {
        countDown = answerTimeMillis > 0;
        timeMillis = Math.max(0, answerTimeMillis);
        showTime(timeMillis / SECOND);
    }

    /** The time left of a timed paper taken up again, in milliseconds. */
    public void setRemainTime(long remainTimeMillis) {
        countDown = true;
        timeMillis = Math.max(0, remainTimeMillis);
        showTime(timeMillis / SECOND);
    }

    /** The clock's value in seconds: the time left of a timed paper, else the time spent. */
    public long getRemainTime() {
        return timeMillis / SECOND;
    }

    public void startTiming() {
        handler.removeCallbacks(tick);
        timing = true;
        handler.postDelayed(tick, SECOND);
    }

    public void pauseTiming() {
        timing = false;
        handler.removeCallbacks(tick);
    }

    public void resumeTiming() {
        if (!timing) {
            startTiming();
        }
    }

    public void stopTiming() {
        pauseTiming();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
