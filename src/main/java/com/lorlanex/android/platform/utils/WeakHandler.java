package com.lorlanex.android.platform.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly and hands each message to it while it lives;
 * after stop() no message is sent or handled.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> owner;
    private boolean stopped;

    public WeakHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    /** Handles a message for the owner, which is null once it has been collected. */
    protected abstract void handleMessage(T owner, Message message);

    @Override
    public final void handleMessage(Message msg) {
        if (!stopped) {
            handleMessage(owner.get(), msg);
        }
    }

    public boolean sendSignalMessage(Message message) {
        return !stopped && sendMessage(message);
    }

    public boolean sendSignalMessageDelayed(Message message, long delayMillis) {
        return !stopped && sendMessageDelayed(message, delayMillis);
    }

    /** Lets messages be sent and handled again after stop(). */
    public void resume() {
        stopped = false;
    }

    /** Drops every pending message; nothing is handled after this. */
    public void stop() {
        stopped = true;
        removeCallbacksAndMessages(null);
    }
}
