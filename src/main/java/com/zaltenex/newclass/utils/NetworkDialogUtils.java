package com.zaltenex.newclass.utils;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user why a download over mobile data did not start. */
public final class NetworkDialogUtils {

    private NetworkDialogUtils() {
    }

    public static void showNetworkTipDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前为移动网络，已设置仅在WiFi下下载，可在设置中开启移动网络下载")
                .setPositiveButton("知道了", null)
                .show();
    }
}
