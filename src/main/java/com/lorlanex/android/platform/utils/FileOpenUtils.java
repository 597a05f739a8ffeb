package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a file or download address in the app the system picks for it.
 */
public final class FileOpenUtils {

    private FileOpenUtils() {
    }

    public static boolean open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            ToastUtils2.show(context, "没有可打开该文件的应用");
            return false;
        }
    }
}
