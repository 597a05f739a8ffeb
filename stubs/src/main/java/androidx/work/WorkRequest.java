/* Stand-in for AndroidX work-runtime's WorkRequest: which worker to run, with its constraints, tags, input
   and initial delay. */
package androidx.work;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public static final long MIN_BACKOFF_MILLIS = 10 * 1000L;

    final UUID mId;
    final Class<? extends ListenableWorker> mWorkerClass;
    final Constraints mConstraints;
    final Set<String> mTags;
    final Data mInputData;
    final long mInitialDelayMillis;

    WorkRequest(Builder<?, ?> builder) {
        mId = builder.mId;
        mWorkerClass = builder.mWorkerClass;
        mConstraints = builder.mConstraints;
        mTags = Collections.unmodifiableSet(new LinkedHashSet<>(builder.mTags));
        mInputData = builder.mInputData;
        mInitialDelayMillis = builder.mInitialDelayMillis;
    }

    public UUID getId() {
        return mId;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        UUID mId = UUID.randomUUID();
        final Class<? extends ListenableWorker> mWorkerClass;
        Constraints mConstraints = Constraints.NONE;
        final Set<String> mTags = new LinkedHashSet<>();
        Data mInputData = Data.EMPTY;
        long mInitialDelayMillis;

        Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
            mTags.add(workerClass.getName());
        }

        abstract B getThis();

        abstract W buildInternal();

        public final B setConstraints(Constraints constraints) {
            mConstraints = constraints;
            return getThis();
        }

        public final W build() {
            W request = buildInternal();
            mId = UUID.randomUUID();
            return request;
        }
    }
}
