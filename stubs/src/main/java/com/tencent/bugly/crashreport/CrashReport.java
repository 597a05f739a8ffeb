/* Stand-in for Bugly's CrashReport: no crash handler is installed and nothing is uploaded; caught
   exceptions go to the Android log. */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught exception", throwable);
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                      String errorStack) {
            return null;
        }
    }

    /** The report settings; nothing is reported, so none is kept. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            return this;
        }

        public UserStrategy setDeviceID(String deviceID) {
            return this;
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            return this;
        }

        public UserStrategy setCrashHandleCallback(CrashHandleCallback callback) {
            return this;
        }
    }
}
