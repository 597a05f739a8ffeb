package com.lorlanex.android.onekeylogin.core;

import android.app.Activity;

/**
 * A one-key (carrier number) login provider.
 */
public interface OneKeyLogin {

    /** Starts login for the exam the user has chosen, reporting the outcome to the callback. */
    void start(Activity activity, String categoryId, OneKeyLoginCallback callback);

    /** Starts login with the app's intent id (chosen categories) as extra data. */
    void start(Activity activity, String intentId, boolean showOtherWay, boolean finishOnSuccess);
}
