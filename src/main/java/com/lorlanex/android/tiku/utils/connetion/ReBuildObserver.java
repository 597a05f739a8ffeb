package com.lorlanex.android.tiku.utils.connetion;

/**
 * Receives the data a {@link ReBuildObservable} hands out each time it changes.
 */
public interface ReBuildObserver<T> {
    void update(ReBuildObservable observable, T data);
}
