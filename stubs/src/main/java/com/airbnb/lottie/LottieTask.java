/* Stand-in for Lottie's LottieTask: a composition being parsed on a worker thread; its listeners are told on
   the main thread (at once when it is already done). */
package com.airbnb.lottie;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LottieTask<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LottieListener<T>> successListeners = new ArrayList<>();
    private final List<LottieListener<Throwable>> failureListeners = new ArrayList<>();
    private T result;
    private Throwable failure;
    private boolean done;

    LottieTask(final Callable<T> work) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T value = null;
                Throwable error = null;
                try {
                    value = work.call();
                } catch (Throwable t) {
                    error = t;
                }
                final T finalValue = value;
                final Throwable finalError = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(finalValue, finalError);
                    }
                });
            }
        });
    }

    private synchronized void finish(T value, Throwable error) {
        result = value;
        failure = error;
        done = true;
        // A failure with no failure listener is dropped silently here, while Lottie logs a
        // warning.
        if (error != null) {
            for (LottieListener<Throwable> listener : new ArrayList<>(failureListeners)) listener.onResult(error);
        } else {
            for (LottieListener<T> listener : new ArrayList<>(successListeners)) listener.onResult(value);
        }
    }

    public synchronized LottieTask<T> addListener(LottieListener<T> listener) {
        if (done && failure == null) listener.onResult(result);
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (done && failure != null) listener.onResult(failure);
        failureListeners.add(listener);
        return this;
    }

}
