package errors;

import crash.CrashReporter;

/** Reports a handled error (a failed load that fell back to an empty result). */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        CrashReporter.postException(throwable);
    }
}
