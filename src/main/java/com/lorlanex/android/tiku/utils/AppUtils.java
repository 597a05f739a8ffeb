package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.ToastUtils2;

/**
 * The app's version and user agent, its agreement page, and starting other apps.
 */
public final class AppUtils {

    /** The study-centre app the course list hands over to. */
    private static final String STUDY_CENTER_PACKAGE = "com.zaltenex.newclass";

    private AppUtils() {
    }

    /** The agreement page, on the server the app's server configuration points at. */
    public static String getUserProtocolUrl(Context context) {
        return com.velrono.data.ServerConfig.redirect(
                okhttp3.HttpUrl.parse(context.getString(R.string.user_protocol_url))).toString();
    }

    public static String getVersionName(Context context) {
        return Manifest.getVersionName(context);
    }

    public static String getVersionCodeString(Context context) {
        return String.valueOf(Manifest.getVersionCode(context));
    }

    /**
     * The user agent the app sends: the app and system versions and the device model, after the
     * system's HTTP agent when withSystemAgent is set.
     */
    public static String getUserAgent(Context context, boolean withSystemAgent) {
        String agent = "tiku/" + getVersionName(context) + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
        String system = System.getProperty("http.agent");
        return withSystemAgent && !TextUtils.isEmpty(system) ? system + " " + agent : agent;
    }

    /** Whether the app was installed with 32-bit native libraries only. */
    public static boolean isOnly32bitApk(Context context) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        return dir != null && !dir.contains("64");
    }

    /** The intent that starts the installed app, or null when it is not installed. */
    public static Intent getLaunchAppIntent(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        return pm.getLaunchIntentForPackage(packageName);
    }

    /** Starts the installed app; says so when it is not installed. */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = getLaunchAppIntent(context, packageName);
        if (intent == null) {
            ToastUtils2.show(context, "未安装该应用");
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean launchHqwxAppStudyCenter(Context context) {
        return launchApp(context, STUDY_CENTER_PACKAGE);
    }

    /** The other study app's package is not known here, so it is reported as not installed. */
    public static boolean launchHqqtAppStudyCenter(Context context) {
        return launchApp(context, null);
    }
}
