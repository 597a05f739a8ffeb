package com.lorlanex.android.onekeylogin.core;

import android.content.Context;

/**
 * The carrier SDK behind one-key login.
 */
public interface OneKeyLoginSdk {

    /** Fetches the phone number ahead of time, so the login page opens quickly. */
    void preInit(Context context);
}
