package com.lorlanex.android.tiku.kf;

import android.content.Context;

import com.yy.android.educommon.log.Logger;

/**
 * Customer-service (KF) set-up. preInit runs in every process and only keeps the context; the
 * service API is injected and the client initialised in the main process after privacy consent.
 * TrkfActivity opens the chat once isReady() is true.
 */
public class KFHelper {

    private static Context sContext;
    private static boolean sApiInjected;
    private static boolean sReady;

    public static void preInit(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void injectApi() {
        sApiInjected = true;
    }

    /**
     * Needs injectApi first; without it the client stays uninitialised and an error is logged.
     */
    public static void init(Context context) {
        if (sContext == null) {
            preInit(context);
        }
        if (!sApiInjected) {
            Logger.error("KFHelper", "init: api not injected");
            return;
        }
        sReady = true;
    }

    public static boolean isReady() {
        return sReady;
    }
}
