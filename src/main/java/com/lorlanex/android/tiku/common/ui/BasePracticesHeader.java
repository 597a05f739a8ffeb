package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The header of a question page: back, title, question index, the used or remaining time, and the
 * share, more and delete buttons. In paper mode with an answer time the clock counts down and
 * reports each second; otherwise it counts the used time up.
 */
public abstract class BasePracticesHeader extends RelativeLayout {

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
        /** The clock's value in seconds: remaining when counting down, used otherwise. */
        void onTimeChange(long timeInSeconds);
    }

    protected OnPracticeHeaderItemClickListener itemClickListener;
    protected OnTimeCountListener timeCountListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean timing;
    private boolean countDown;
    /** Used time in milliseconds. */
    private long usedTime;
    /** Answer time in milliseconds; 0 means no limit. */
    private long answerTime;
    private boolean available = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!timing) {
                return;
            }
            usedTime += 1000;
            if (countDown && usedTime >= answerTime) {
                usedTime = answerTime;
                timing = false;
            }
            onTimeShow(countDown ? getRemainTime() : usedTime / 1000);
            if (timeCountListener != null) {
                timeCountListener.onTimeChange(countDown ? getRemainTime() : usedTime / 1000);
            }
            if (timing) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BasePracticesHeader(Context context) {
        super(context);
    }

    public BasePracticesHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the clock value in seconds. */
    protected abstract void onTimeShow(long seconds);

    public void setOnPracticeHeaderItemClickListener(OnPracticeHeaderItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnTimeCountListener(OnTimeCountListener listener) {
        this.timeCountListener = listener;
    }

    /** Sets the paper's answer time in milliseconds; the clock then counts down. */
    public void setAnswerTime(int index, long answerTimeMillis) {
        this.answerTime = answerTimeMillis;
        this.countDown = answerTimeMillis > 0;
        onTimeShow(countDown ? getRemainTime() : usedTime / 1000);
    }

    /** Sets the remaining time in milliseconds, as saved by an earlier attempt. */
    public void setRemainTime(long remainMillis) {
        if (countDown) {
            usedTime = Math.max(0, answerTime - remainMillis);
            onTimeShow(getRemainTime());
        }
    }

    /** The remaining time in seconds when counting down, else the used time in seconds. */
    public long getRemainTime() {
        return countDown ? Math.max(0, answerTime - usedTime) / 1000 : usedTime / 1000;
    }

    public long getUsedTime() {
        return usedTime / 1000;
    }

    public void startTiming() {
        if (timing) {
            return;
        }
        timing = true;
        handler.postDelayed(tick, 1000);
    }

    public void pauseTiming() {
        timing = false;
        handler.removeCallbacks(tick);
    }

    public void resumeTiming() {
        startTiming();
    }

    public void stopTiming() {
        pauseTiming();
    }

    public boolean isTiming() {
        return timing;
    }

    public boolean getAvailable() {
        return available;
    }

    /** Whether the header's buttons answer clicks. */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setEnable(boolean enable) {
        setAvailable(enable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
