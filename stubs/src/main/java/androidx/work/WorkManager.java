/* Stand-in for AndroidX work-runtime's WorkManager: runs enqueued workers' work on a background thread once
   their constraints hold (after any initial delay), retries with back-off, repeats periodic work, keeps
   unique work names, and cancels by id, tag or unique name. State lives in memory for the process. */
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static final String TAG = "WM-WorkManager";
    private static final long CONSTRAINT_RECHECK_MILLIS = 30 * 1000L;
    private static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;
    private static WorkManager sInstance;

    enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }

    private static final class WorkSpec {
        final WorkRequest request;
        State state = State.ENQUEUED;
        int runAttemptCount;
        ScheduledFuture<?> future;
        ListenableWorker worker;

        WorkSpec(WorkRequest request) {
            this.request = request;
        }

        boolean isFinished() {
            return state == State.SUCCEEDED || state == State.FAILED || state == State.CANCELLED;
        }
    }

    private final Context mContext;
    private final Configuration mConfiguration;
    private final ScheduledExecutorService mScheduler;
    private final Executor mExecutor;
    private final Map<UUID, WorkSpec> mWork = new LinkedHashMap<>();
    private final Map<String, List<UUID>> mUniqueWork = new HashMap<>();

    private WorkManager(Context context, Configuration configuration) {
        mContext = context;
        mConfiguration = configuration;
        mScheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "WM.task-scheduler");
            thread.setDaemon(true);
            return thread;
        });
        mExecutor = configuration.getExecutor() != null ? configuration.getExecutor()
                : Executors.newFixedThreadPool(2, r -> {
                    Thread thread = new Thread(r, "WM.task-executor");
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One per application (a new application, as in a new test, gets a fresh one).
        if (sInstance == null || sInstance.mContext != appContext) {
            Configuration configuration;
            if (appContext instanceof Configuration.Provider) {
                configuration = ((Configuration.Provider) appContext).getWorkManagerConfiguration();
            } else {
                configuration = new Configuration.Builder().build();
            }
            sInstance = new WorkManager(appContext, configuration);
        }
        return sInstance;
    }

    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        synchronized (mWork) {
            boolean running = hasUnfinished(uniqueWorkName);
            if (running && policy == ExistingWorkPolicy.KEEP) {
                return Operation.SUCCESS;
            }
            if (running && policy == ExistingWorkPolicy.REPLACE) {
                cancelUniqueInternal(uniqueWorkName);
            }
            // APPEND and APPEND_OR_REPLACE add the request to run alongside any unfinished work of
            // that name; the library chains it to start after that work ends.
            mUniqueWork.computeIfAbsent(uniqueWorkName, k -> new ArrayList<>()).add(request.getId());
            enqueueInternal(request);
        }
        return Operation.SUCCESS;
    }

    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
            PeriodicWorkRequest request) {
        synchronized (mWork) {
            boolean running = hasUnfinished(uniqueWorkName);
            if (running && policy == ExistingPeriodicWorkPolicy.KEEP) {
                return Operation.SUCCESS;
            }
            // Every other policy, UPDATE included, cancels and enqueues anew; the library's UPDATE
            // changes the existing work in place.
            if (running) {
                cancelUniqueInternal(uniqueWorkName);
            }
            mUniqueWork.computeIfAbsent(uniqueWorkName, k -> new ArrayList<>()).add(request.getId());
            enqueueInternal(request);
        }
        return Operation.SUCCESS;
    }

    public Operation cancelUniqueWork(String uniqueWorkName) {
        synchronized (mWork) {
            cancelUniqueInternal(uniqueWorkName);
        }
        return Operation.SUCCESS;
    }

    private boolean hasUnfinished(String uniqueWorkName) {
        List<UUID> ids = mUniqueWork.get(uniqueWorkName);
        if (ids == null) {
            return false;
        }
        for (UUID id : ids) {
            WorkSpec spec = mWork.get(id);
            if (spec != null && !spec.isFinished()) {
                return true;
            }
        }
        return false;
    }

    private void cancelUniqueInternal(String uniqueWorkName) {
        List<UUID> ids = mUniqueWork.remove(uniqueWorkName);
        if (ids != null) {
            for (UUID id : ids) {
                cancelInternal(mWork.get(id));
            }
        }
    }

    private void cancelInternal(WorkSpec spec) {
        if (spec == null || spec.isFinished()) {
            return;
        }
        spec.state = State.CANCELLED;
        if (spec.future != null) {
            spec.future.cancel(false);
        }
        if (spec.worker != null) {
            spec.worker.stop();
        }
    }

    private void enqueueInternal(WorkRequest request) {
        WorkSpec spec = new WorkSpec(request);
        mWork.put(request.getId(), spec);
        schedule(spec, request.mInitialDelayMillis);
    }

    private void schedule(WorkSpec spec, long delayMillis) {
        spec.future = mScheduler.schedule(() -> mExecutor.execute(() -> run(spec)), delayMillis, TimeUnit.MILLISECONDS);
    }

    private boolean constraintsMet(Constraints constraints) {
        NetworkType networkType = constraints.getRequiredNetworkType();
        if (networkType != NetworkType.NOT_REQUIRED) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return false;
            }
            // Only CONNECTED and UNMETERED are told apart; NOT_ROAMING, METERED and
            // TEMPORARILY_UNMETERED pass with any connection, unlike the library, which checks
            // each.
            if (networkType == NetworkType.UNMETERED && cm.isActiveNetworkMetered()) {
                return false;
            }
        }
        if (constraints.requiresCharging()) {
            BatteryManager battery = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
            if (battery != null && !battery.isCharging()) {
                return false;
            }
        }
        return true;
    }

    private void run(WorkSpec spec) {
        ListenableWorker worker;
        synchronized (mWork) {
            if (spec.state != State.ENQUEUED) {
                return;
            }
            if (!constraintsMet(spec.request.mConstraints)) {
                // Unmet constraints are polled every 30 seconds here; the library waits for the
                // network or charging state to change.
                schedule(spec, CONSTRAINT_RECHECK_MILLIS);
                return;
            }
            WorkerParameters params = new WorkerParameters(spec.request.getId(), spec.request.mInputData,
                    spec.request.getTags(), spec.runAttemptCount);
            try {
                worker = spec.request.mWorkerClass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                        .newInstance(mContext, params);
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.e(TAG, "Could not create Worker " + spec.request.mWorkerClass.getName(), e);
                spec.state = State.FAILED;
                return;
            }
            spec.worker = worker;
            spec.state = State.RUNNING;
        }
        ListenableWorker.Result result;
        try {
            result = worker.runWork();
        } catch (Throwable t) {
            Log.e(TAG, "Worker " + spec.request.mWorkerClass.getName() + " failed", t);
            result = ListenableWorker.Result.failure();
        }
        synchronized (mWork) {
            spec.worker = null;
            if (spec.state == State.CANCELLED) {
                return;
            }
            boolean periodic = spec.request instanceof PeriodicWorkRequest;
            if (result instanceof ListenableWorker.Result.Retry) {
                spec.runAttemptCount++;
                spec.state = State.ENQUEUED;
                long backoff = Math.min(MAX_BACKOFF_MILLIS,
                        WorkRequest.MIN_BACKOFF_MILLIS << Math.min(20, spec.runAttemptCount - 1));
                schedule(spec, backoff);
            } else if (periodic) {
                spec.runAttemptCount = 0;
                spec.state = State.ENQUEUED;
                // The next run is one interval after this run ends; the library counts the
                // interval from the start of the period.
                schedule(spec, ((PeriodicWorkRequest) spec.request).mIntervalMillis);
            } else {
                spec.state = result instanceof ListenableWorker.Result.Success ? State.SUCCEEDED : State.FAILED;
            }
        }
    }
}
