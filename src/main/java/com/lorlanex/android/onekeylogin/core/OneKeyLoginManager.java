package com.lorlanex.android.onekeylogin.core;

import com.lorlanex.android.account.util.LoginUtils;

/**
 * Entry to one-key (carrier) login: the carrier's SDK and the login provider, which the account module's
 * configuration switches on (ModuleConfig.oneKeyLoginEnabled); null while it is off, and the callers then fall back
 * to the app's own SMS/password sign-in.
 */
public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final CarrierOneKeyLogin carrier = new CarrierOneKeyLogin();
    private OneKeyLogin provider;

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
        return LoginUtils.isOneKeyLoginDisabled(null) ? null : carrier;
    }

    public synchronized OneKeyLogin getLoginProvider() {
        if (provider == null && !LoginUtils.isOneKeyLoginDisabled(null)) {
            provider = carrier;
        }
        return provider;
    }

    /** Drops the provider of the finished attempt; a new attempt asks for it again. */
    public synchronized void release() {
        provider = null;
    }
}
