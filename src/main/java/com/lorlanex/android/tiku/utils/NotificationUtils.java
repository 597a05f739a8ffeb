/*
 * Helpers around the app's notification settings: creating the default channel, checking whether
 * notifications are switched on and, on Android 13 and later, whether the runtime permission is
 * granted, and opening the system page where the user can change this. Every method is static and
 * keeps no state; each looks up what it needs from the context it is given.
 */
package com.lorlanex.android.tiku.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Notification channels, and whether the user lets the app post notifications.
 */
public final class NotificationUtils {

    /** The channel of the app's general notifications. */
    public static final String CHANNEL_DEFAULT = "default";

    private NotificationUtils() {
    }

    public static void createChannels(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from Android 8 (API 26) on, so older versions skip this, as does a
        // missing notification service.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_DEFAULT, "通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Whether notifications are switched on for the app in the system settings. */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service reads as disabled.
        return manager != null && manager.areNotificationsEnabled();
    }

    public static boolean isNotificationEnabledV2(Context context) {
        return isNotificationEnabled(context);
    }

    /** Whether the runtime notification permission is granted (always, before Android 13). */
    public static boolean isNotificationPermissionEnabled(Context context) {
        // 33 is Android 13, the first version with the POST_NOTIFICATIONS runtime permission;
        // before it no runtime grant is needed, so true is returned.
        if (Build.VERSION.SDK_INT < 33) {
            return true;
        }
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's notification settings. */
    public static void goToNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK is needed so this can be started from a context that is not an activity, such
        // as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no activity handles the per-app notification settings action, startActivity throws
        // and the app's general details page is opened instead.
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
