package com.lorlanex.android.platform.share;

import android.content.Context;

/**
 * Holds what sharing needs from the application. The share SDKs are stand-ins, so nothing is
 * registered with them.
 */
public final class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    private Context context;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
