/* Stand-in for AndroidX lifecycle-livedata-core's LiveData: holds a value and hands each new value to its
   observers while their owner is at least STARTED (observeForever: always), on the main thread. */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    static final int START_VERSION = -1;
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private int activeCount;
    private volatile Object data;
    private final Object pendingLock = new Object();
    private volatile Object pendingData = NOT_SET;
    private int version;

    public LiveData() {
        data = NOT_SET;
        version = START_VERSION;
    }

    /**
     * No thread is checked here; AndroidX throws IllegalStateException when observe,
     * observeForever, removeObserver or setValue runs off the main thread.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        ObserverWrapper existing = observers.get(observer);
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        ObserverWrapper existing = observers.get(observer);
        // An observer already bound to a lifecycle by observe is kept silently here; AndroidX's
        // observeForever throws IllegalArgumentException for it.
        if (existing != null) {
            return;
        }
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    protected void postValue(T value) {
        boolean postTask;
        synchronized (pendingLock) {
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (postTask) {
            new Handler(Looper.getMainLooper()).post(postValueRunnable);
        }
    }

    private final Runnable postValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object newValue;
            synchronized (pendingLock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    protected void setValue(T value) {
        version++;
        data = value;
        dispatchingValue(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value != NOT_SET ? (T) value : null;
    }

    int getVersion() {
        return version;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /**
     * With no reentrancy guard, a setValue made inside onChanged dispatches at once within the
     * outer loop; AndroidX instead marks the running dispatch stale and restarts it from the first
     * observer.
     */
    private void dispatchingValue(ObserverWrapper initiator) {
        if (initiator != null) {
            considerNotify(initiator);
            return;
        }
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            if (observers.get(wrapper.observer) == wrapper) {
                considerNotify(wrapper);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper observer) {
        if (!observer.active) {
            return;
        }
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return;
        }
        if (observer.lastVersion >= version) {
            return;
        }
        observer.lastVersion = version;
        observer.observer.onChanged((T) data);
    }

    void changeActiveCounter(int change) {
        int previous = activeCount;
        activeCount += change;
        if (previous == 0 && activeCount > 0) {
            onActive();
        } else if (previous > 0 && activeCount == 0) {
            onInactive();
        }
    }

    private abstract class ObserverWrapper {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detachObserver() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            changeActiveCounter(active ? 1 : -1);
            if (active) {
                dispatchingValue(this);
            }
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        boolean isAttachedTo(LifecycleOwner other) {
            return owner == other;
        }

        @Override
        void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private class AlwaysActiveObserver extends ObserverWrapper {
        AlwaysActiveObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        boolean shouldBeActive() {
            return true;
        }
    }
}
