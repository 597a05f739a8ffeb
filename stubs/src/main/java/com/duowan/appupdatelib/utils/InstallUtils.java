/* Stand-in for the app-update library's InstallUtils: hands a downloaded package to the system installer. */
package com.duowan.appupdatelib.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import com.duowan.appupdatelib.AppUpdateTask;

import updatemodel.UpdateInfo;

public class InstallUtils {
    private static final String TAG = "InstallUtils";

    public static void install(File file) {
        if (AppUpdateTask.INSTANCE.getContext() == null || file == null || !file.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            AppUpdateTask.INSTANCE.getContext().startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException e) {
            Log.w(TAG, "no installer for " + file, e);
        }
    }

    /** A forced update installs the same way; the app stays blocked by its dialog until then. */
    public static void forceInstall(UpdateInfo updateInfo, File file) {
        install(file);
    }
}
