package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;

import com.lorlanex.android.account.util.LoginUtils;
import com.lorlanex.android.onekeylogin.core.OneKeyLogin;
import com.lorlanex.android.onekeylogin.core.OneKeyLoginManager;

import account.AccountManager;
import account.AccountNavigation;

/**
 * A screen that can ask for sign-in on the spot: the carrier's one-key login when a provider is
 * there, else the sign-in page.
 */
public class OneKeyLoginActivity extends AppBaseActivity {

    /** One-key login for the chosen exams; without a provider the sign-in page opens. */
    public void startOneKeyLogin() {
        OneKeyLogin oneKeyLogin = OneKeyLoginManager.getLoginHelper();
        if (oneKeyLogin == null) {
            AccountNavigation.startLogin(this);
            return;
        }
        oneKeyLogin.start(this, AccountManager.getAppService().getIntentIdString(this), true, true);
    }

    /** The sign-in page when the user should type in, else one-key login. */
    public void toLogin() {
        if (LoginUtils.shouldOpenLoginPage(this)) {
            AccountNavigation.startLogin(this);
        } else {
            startOneKeyLogin();
        }
    }

    /** Asks for sign-in as toLogin does. */
    public void startLogin() {
        toLogin();
    }
}
