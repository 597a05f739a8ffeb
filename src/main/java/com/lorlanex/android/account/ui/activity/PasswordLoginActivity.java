package com.lorlanex.android.account.ui.activity;

/**
 * Sign-in with the phone number and password, on the same page as the SMS sign-in.
 */
public class PasswordLoginActivity extends PhoneLoginActivity {

    @Override
    protected boolean isPasswordMode() {
        return true;
    }
}
