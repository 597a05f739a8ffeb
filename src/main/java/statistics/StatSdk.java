package statistics;

import android.content.Context;
import android.util.Log;

/**
 * The app's statistics reporter: knows the app, its version and the user, and records events
 * with them. Events are written to the log.
 */
public class StatSdk {

    private static final String TAG = "StatSdk";
    private static final StatSdk INSTANCE = new StatSdk();

    private Context context;
    private String appVersion;
    private String appId;
    private String sdkVersion;
    private int userId;
    private String nickname;
    private int orgId;

    private StatSdk() {
    }

    public static StatSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appVersion, String appId, String sdkVersion) {
        this.context = context.getApplicationContext();
        this.appVersion = appVersion;
        this.appId = appId;
        this.sdkVersion = sdkVersion;
    }

    public synchronized void setUser(int userId, String nickname, int orgId) {
        this.userId = userId;
        this.nickname = nickname;
        this.orgId = orgId;
    }

    public synchronized void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    /** Records one event with the app and user it belongs to. Before init nothing is recorded. */
    public synchronized void report(String event, int code, String message) {
        if (context == null) {
            return;
        }
        Log.i(TAG, event + " code=" + code + " msg=" + message + " app=" + appId + "/" + appVersion
                + " sdk=" + sdkVersion + " uid=" + userId + " org=" + orgId);
    }
}
