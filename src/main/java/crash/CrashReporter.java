package crash;

import com.tencent.bugly.crashreport.CrashReport;

/** Reports a caught exception to the crash service without stopping the app. */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void postException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
