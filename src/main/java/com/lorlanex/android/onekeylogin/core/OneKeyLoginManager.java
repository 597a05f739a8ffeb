package com.lorlanex.android.onekeylogin.core;

/**
 * Entry to one-key (carrier) login: its SDK and login provider, null while none is set up; the
 * callers then fall back to the app's own SMS/password sign-in.
 */
public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLogin provider;
    private OneKeyLoginSdk sdk;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** The login engine, or null when one-key login is unavailable. */
    public static OneKeyLogin getLoginEngine() {
        return INSTANCE.getLoginProvider();
    }

    /** Same as getLoginEngine. */
    public static OneKeyLogin getLoginHelper() {
        return INSTANCE.getLoginProvider();
    }

    public synchronized OneKeyLoginSdk getSdk() {
        return sdk;
    }

    public synchronized OneKeyLogin getLoginProvider() {
        return provider;
    }

    /** Drops the provider of the finished attempt; a new attempt asks for it again. */
    public synchronized void release() {
        provider = null;
    }
}
