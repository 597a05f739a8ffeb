/* Stand-in for AndroidX work-runtime's PeriodicWorkRequest: work that runs again every interval (at least
   15 minutes). */
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public static final long MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L;
    public static final long MIN_PERIODIC_FLEX_MILLIS = 5 * 60 * 1000L;

    final long mIntervalMillis;
    /**
     * Stored, but this WorkManager never reads it; the library runs each period inside its last
     * flex span.
     */
    final long mFlexMillis;

    PeriodicWorkRequest(Builder builder) {
        super(builder);
        mIntervalMillis = builder.mIntervalMillis;
        mFlexMillis = builder.mFlexMillis;
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        final long mIntervalMillis;
        final long mFlexMillis;

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            this(workerClass, repeatInterval, repeatIntervalTimeUnit, repeatInterval, repeatIntervalTimeUnit);
        }

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit,
                long flexInterval, TimeUnit flexIntervalTimeUnit) {
            super(workerClass);
            mIntervalMillis = Math.max(MIN_PERIODIC_INTERVAL_MILLIS, repeatIntervalTimeUnit.toMillis(repeatInterval));
            mFlexMillis = Math.max(MIN_PERIODIC_FLEX_MILLIS,
                    Math.min(mIntervalMillis, flexIntervalTimeUnit.toMillis(flexInterval)));
        }

        @Override
        Builder getThis() {
            return this;
        }

        @Override
        PeriodicWorkRequest buildInternal() {
            return new PeriodicWorkRequest(this);
        }
    }
}
