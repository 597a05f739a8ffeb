/*
 * Posts and updates one ongoing progress notification for the app's update download through a
 * process-wide singleton. showDownloadNotification creates the low-importance channel on Android 8
 * and later, builds the notification at 0 of 100 and keeps its builder. updateProgress reuses that
 * builder and reposts under the same id, so the notification must be shown first.
 * cancelNotification removes it and drops the builder, after which progress updates are ignored
 * until it is shown again.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.android.tiku.fireman.R;

/** The notification that shows the progress of the app's own update download. */
public final class MessageNotificationUtils {

    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 1001;
    private static MessageNotificationUtils sInstance;

    private final Context context;
    private final NotificationManager manager;
    private Notification.Builder builder;

    private MessageNotificationUtils(Context context) {
        // Keeps the application context, so the singleton does not hold on to whichever activity
        // first asked for it.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates the instance on first use; synchronized so two threads cannot build two of them. The
     * context passed on later calls is ignored.
     */
    public static synchronized MessageNotificationUtils get(Context context) {
        if (sInstance == null) {
            sInstance = new MessageNotificationUtils(context);
        }
        return sInstance;
    }

    /** Shows the download notification with its title and no progress yet. */
    public void showDownloadNotification(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** progress: 0 to 100; ignored while no download notification is shown. */
    public void updateProgress(int progress) {
        if (builder == null) {
            return;
        }
        // Reposting under the same id replaces the shown notification; e.g. 42 sets the bar to 42
        // of 100 and the text to "42%".
        builder.setProgress(100, progress, false).setContentText(progress + "%");
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancelNotification() {
        manager.cancel(NOTIFICATION_ID);
        // With the builder cleared, a progress callback that arrives after cancelling returns
        // early instead of bringing the notification back.
        builder = null;
    }
}
