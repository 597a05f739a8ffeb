/* Stand-in for Sensors Analytics' PushAutoTrackHelper: push-open hooks its build plugin left in receivers,
   services and activities; nothing is recorded. */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }
}
