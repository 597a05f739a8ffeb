package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Entry to the live room: builds the Intent that opens it for a live class, or opens it.
 */
public class LiveActivityProxy {

    public static final String EXTRA_LIVE_PARAMS = "extra_live_params";

    public static Intent createIntent(Context context, LiveParams params) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_LIVE_PARAMS, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startLive(Context context, LiveParams params) {
        context.startActivity(createIntent(context, params));
    }

    /** Enters the live class of the given room; free or paid, the room opens the same way. */
    public static void enterLive(Context context, LiveParams params, long classId, boolean isFree) {
        startLive(context, params);
    }

    public static void start(Context context, LiveParams params) {
        startLive(context, params);
    }
}
