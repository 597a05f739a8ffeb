/* Stand-in for the app-update library's entry object: asks the update service (the server named by the
   property "tiku.server", path /appupdate/check) whether a newer version than the app's exists, and tells the
   notifier. Downloading is not available here: choosing to update reports a failed download. */
package com.duowan.appupdatelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duowan.appupdatelib.builder.UpdateInitBuilder;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import updatelistener.UpdateActionHandler;
import updatelistener.UpdateNotifier;
import updatemodel.UpdateInfo;

public class UpdateHelper {
    public static final UpdateHelper INSTANCE = new UpdateHelper();

    private UpdateHelper() {
    }

    public UpdateInitBuilder init(Context context) {
        return new UpdateInitBuilder(context);
    }

    public void check(final Context context, final UpdateNotifier notifier, final boolean manual) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final UpdateInfo info = ask();
            main.post(() -> report(context, notifier, manual, info));
        }, "app-update-check").start();
    }

    private void report(final Context context, final UpdateNotifier notifier, boolean manual, UpdateInfo info) {
        AppUpdateTask.INSTANCE.log(info == null ? "no new version" : "new version " + info.versionName());
        if (notifier == null) {
            return;
        }
        UpdateActionHandler handler = new UpdateActionHandler() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void onUpdate(UpdateInfo updateInfo) {
                notifier.onDownloadFailed(updateInfo, this);
            }
        };
        if (info == null) {
            notifier.onNoNewVersion(handler, manual);
        } else {
            notifier.onNewVersionFound(info, handler);
        }
    }

    /** The newer version the service reports, or null (none, or no service to ask). */
    private UpdateInfo ask() {
        String server = System.getProperty("tiku.server");
        if (server == null || server.isEmpty()) {
            return null;
        }
        AppUpdateTask task = AppUpdateTask.INSTANCE;
        try {
            URL url = new URL(server.replaceAll("/$", "") + "/appupdate/check?appId=" + enc(task.appId)
                    + "&version=" + enc(task.version) + "&channel=" + enc(task.channel));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                JSONObject data = new JSONObject(out.toString("UTF-8")).optJSONObject("data");
                if (data == null || !data.optBoolean("hasNewVersion")) {
                    return null;
                }
                return new UpdateInfo(data.optString("versionName"), data.optString("description"),
                        data.optString("url"), data.optBoolean("forceUpdate"));
            }
        } catch (Exception e) {
            task.log("update check failed: " + e);
            return null;
        }
    }

    private static String enc(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
