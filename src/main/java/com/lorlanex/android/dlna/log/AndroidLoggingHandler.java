/*
 * Forwards java.util.logging records to a single string callback as they arrive.
 */
package com.lorlanex.android.dlna.log;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** Hands the UPnP library's log records to the app's callback. */
public class AndroidLoggingHandler extends Handler {

    public interface LogCallback {
        void log(String message);
    }

    private final LogCallback callback;

    public AndroidLoggingHandler(LogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void publish(LogRecord record) {
        // isLoggable applies the handler's level and filter; only the raw message goes on, so
        // parameters and attached exceptions are dropped.
        if (callback != null && record != null && isLoggable(record)) {
            callback.log(record.getMessage());
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
