/* Stand-in for AndroidX work-runtime's Configuration: WorkManager's settings (executor, logging level,
   initialisation error handler); an Application that is a Configuration.Provider supplies them. */
package androidx.work;

import android.util.Log;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class Configuration {
    private final Executor mExecutor;
    private final int mLoggingLevel;
    private final Consumer<Throwable> mInitializationExceptionHandler;

    Configuration(Builder builder) {
        mExecutor = builder.mExecutor;
        mLoggingLevel = builder.mLoggingLevel;
        mInitializationExceptionHandler = builder.mInitializationExceptionHandler;
    }

    /**
     * The Builder has no setExecutor here, so this gives null; the library's Configuration always
     * supplies a default executor.
     */
    public Executor getExecutor() {
        return mExecutor;
    }

    public interface Provider {
        Configuration getWorkManagerConfiguration();
    }

    public static final class Builder {
        Executor mExecutor;
        int mLoggingLevel = Log.INFO;
        Consumer<Throwable> mInitializationExceptionHandler;

        public Builder setMinimumLoggingLevel(int loggingLevel) {
            mLoggingLevel = loggingLevel;
            return this;
        }

        public Builder setInitializationExceptionHandler(Consumer<Throwable> exceptionHandler) {
            mInitializationExceptionHandler = exceptionHandler;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
