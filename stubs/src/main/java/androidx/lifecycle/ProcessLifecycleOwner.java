/* Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner: the lifecycle of the whole app, CREATED
   from the start, STARTED/RESUMED while any activity is, and back down (after 700 ms, as the real one waits
   for configuration changes) when the last one pauses or stops. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    static final long TIMEOUT_MS = 700;
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private int mStartedCounter;
    private int mResumedCounter;
    private boolean mPauseSent = true;
    private boolean mStopSent = true;
    private Handler mHandler;
    private Object mApplication;
    private LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    private final Runnable mDelayedPauseRunnable = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        INSTANCE.attachIfNeeded();
        return INSTANCE;
    }

    private void attachIfNeeded() {
        try {
            // Attaches on the first get rather than at process start as in AndroidX, so activities
            // already started or resumed by then are never counted.
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (application instanceof Context && application != mApplication) {
                attach((Context) application);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // No application yet: stays CREATED-less until one is there.
        }
    }

    /** Follows this application's activities; a new application (a new test) starts from CREATED again. */
    private synchronized void attach(Context context) {
        if (mApplication != null) {
            // A new application swaps in a new registry, so observers of the old one stay in their
            // last state; AndroidX has one registry for the process.
            mRegistry = new LifecycleRegistry(this);
            mStartedCounter = 0;
            mResumedCounter = 0;
            mPauseSent = true;
            mStopSent = true;
        }
        mApplication = context;
        mHandler = new Handler(Looper.getMainLooper());
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                activityStarted();
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                activityResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    void activityStarted() {
        mStartedCounter++;
        if (mStartedCounter == 1 && mStopSent) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            mStopSent = false;
        }
    }

    void activityResumed() {
        mResumedCounter++;
        if (mResumedCounter == 1) {
            if (mPauseSent) {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                mPauseSent = false;
            } else {
                mHandler.removeCallbacks(mDelayedPauseRunnable);
            }
        }
    }

    void activityPaused() {
        mResumedCounter--;
        if (mResumedCounter == 0) {
            mHandler.postDelayed(mDelayedPauseRunnable, TIMEOUT_MS);
        }
    }

    void activityStopped() {
        mStartedCounter--;
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (mResumedCounter == 0) {
            mPauseSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (mStartedCounter == 0 && mPauseSent) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            mStopSent = true;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }
}
