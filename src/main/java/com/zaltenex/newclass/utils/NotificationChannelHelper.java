package com.zaltenex.newclass.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the notification channels of the study-centre module (downloads, live reminders).
 * Creating an existing channel again only updates its name, so init may run more than once.
 */
public class NotificationChannelHelper {

    public static final String CHANNEL_DOWNLOAD = "newclass_download";
    public static final String CHANNEL_LIVE = "newclass_live";

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        NotificationChannel download = new NotificationChannel(CHANNEL_DOWNLOAD, "下载", NotificationManager.IMPORTANCE_LOW);
        download.setShowBadge(false);
        manager.createNotificationChannel(download);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_LIVE, "直播提醒", NotificationManager.IMPORTANCE_DEFAULT));
    }
}
