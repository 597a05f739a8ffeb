/*
 * Hands data to registered observers: the list is changed under the instance lock, and each notify
 * walks a snapshot of it, so an observer may add or remove observers from inside update.
 */
package com.lorlanex.android.tiku.utils.connetion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its observers and hands each of them the new data on {@link #notifyObservers}.
 */
public class ReBuildObservable<T> {

    private final List<ReBuildObserver<T>> observers = new ArrayList<>();

    public synchronized void addObserver(ReBuildObserver<T> observer) {
        // Null and already-present observers, compared with equals, are ignored, so each gets one
        // update per notify.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void deleteObserver(ReBuildObserver<T> observer) {
        observers.remove(observer);
    }

    public void notifyObservers(T data) {
        List<ReBuildObserver<T>> copy;
        synchronized (this) {
            // Only the copy is taken under the lock; update runs outside it, so a slow observer
            // doesn't block registration.
            copy = new ArrayList<>(observers);
        }
        for (ReBuildObserver<T> observer : copy) {
            observer.update(this, data);
        }
    }
}
