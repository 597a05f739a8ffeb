package com.lorlanex.android.tiku.offlinecourse;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its activity weakly and hands each message to
 * {@link #handleActivityMessage} while the activity lives and the handler is not paused.
 */
public abstract class WeakActivityHandler<T extends Activity> extends Handler {

    private final WeakReference<T> activityRef;
    private boolean paused;

    public WeakActivityHandler(T activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        T activity = activityRef.get();
        if (paused || activity == null || activity.isFinishing()) {
            return;
        }
        handleActivityMessage(activity, msg);
    }

    protected abstract void handleActivityMessage(T activity, Message message);

    /** Messages are handled again. */
    public void resume() {
        paused = false;
    }

    /** Drops the queued messages and ignores new ones until {@link #resume}. */
    public void pause() {
        paused = true;
        removeCallbacksAndMessages(null);
    }
}
