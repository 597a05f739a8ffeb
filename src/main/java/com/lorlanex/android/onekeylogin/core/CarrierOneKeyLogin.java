package com.lorlanex.android.onekeylogin.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import account.AccountNavigation;

/**
 * One-key login through the carrier's number authentication: when the carrier can authenticate the phone's number
 * its authorisation page opens; otherwise the attempt ends as a failed pre-login, and the other way (the app's own
 * sign-in page) is taken.
 */
class CarrierOneKeyLogin implements OneKeyLogin, OneKeyLoginSdk {

    /** Sets up the carrier's SDK ahead of the first attempt: its check of the phone's carrier network. */
    @Override
    public void preInit(Context context) {
        checkEnv(context);
    }

    private boolean checkEnv(Context context) {
        return PhoneNumberAuthHelper.getInstance(context).checkEnvAvailable();
    }

    @Override
    public void start(Activity activity, String categoryId, OneKeyLoginCallback callback) {
        if (!checkEnv(activity)) {
            callback.onPreLoginFailed();
            return;
        }
        activity.startActivity(new Intent(activity, LoginAuthActivity.class).putExtra("extra_category_id", categoryId));
        callback.onAuthPageShown();
    }

    @Override
    public void start(Activity activity, String intentId, boolean showOtherWay, boolean finishOnSuccess) {
        if (!checkEnv(activity)) {
            if (showOtherWay) {
                AccountNavigation.startLogin(activity);
            }
            return;
        }
        activity.startActivity(new Intent(activity, LoginAuthActivity.class).putExtra("extra_intent_id", intentId));
    }
}
