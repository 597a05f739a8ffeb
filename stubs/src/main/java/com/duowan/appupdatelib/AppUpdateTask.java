/* Stand-in for the app-update library's AppUpdateTask: the app's update settings and the automatic check at
   start-up. The update service is asked (UpdateHelper) when the property "tiku.server" names a server;
   without one there is nothing to ask and no update is found. */
package com.duowan.appupdatelib;

import android.content.Context;

import updatelog.UpdateLogger;

public class AppUpdateTask {
    public static final AppUpdateTask INSTANCE = new AppUpdateTask();

    String appId;
    String version;
    String deviceId;
    String channel;
    String area;
    boolean autoCheck;
    int retryCount;
    boolean wifiOnly;
    String fileType;
    UpdateLogger logger;
    boolean logEnabled;
    String osVersion;
    String uid;
    String sourceName;
    private Context context;

    private AppUpdateTask() {
    }

    public AppUpdateTask setAppId(String appId) { this.appId = appId; return this; }

    public AppUpdateTask setVersion(String version) { this.version = version; return this; }

    public AppUpdateTask setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }

    public AppUpdateTask setChannel(String channel) { this.channel = channel; return this; }

    public AppUpdateTask setArea(String area) { this.area = area; return this; }

    public AppUpdateTask setAutoCheck(boolean autoCheck) { this.autoCheck = autoCheck; return this; }

    public AppUpdateTask setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }

    public AppUpdateTask setWifiOnly(boolean wifiOnly) { this.wifiOnly = wifiOnly; return this; }

    public AppUpdateTask setFileType(String fileType) { this.fileType = fileType; return this; }

    public AppUpdateTask setLogger(UpdateLogger logger) { this.logger = logger; return this; }

    public AppUpdateTask setLogEnabled(boolean logEnabled) { this.logEnabled = logEnabled; return this; }

    public AppUpdateTask setOsVersion(String osVersion) { this.osVersion = osVersion; return this; }

    public AppUpdateTask setUid(String uid) { this.uid = uid; return this; }

    public AppUpdateTask setSourceName(String sourceName) { this.sourceName = sourceName; return this; }

    public Context getContext() {
        return context;
    }

    /** Keeps the settings; with autoCheck on, checks once in the background (no notifier: only logged). */
    public void start(Context context) {
        this.context = context.getApplicationContext();
        if (autoCheck) {
            UpdateHelper.INSTANCE.init(context).build().checkUpdate(0);
        }
    }

    void log(String msg) {
        if (logEnabled && logger != null) {
            logger.i("AppUpdate", msg);
        }
    }
}
