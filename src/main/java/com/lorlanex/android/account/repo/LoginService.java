/*
 * Applies an optional LoginResponseHandler that the app sets to sign-in answers; with no handler
 * set, or with a null answer, handle returns its input unchanged.
 */
package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.response.UserResponseRes;

/**
 * Passes sign-in answers through the handler the app set.
 */
public class LoginService {

    private LoginResponseHandler mHandler;

    public void setLoginResponseHandler(LoginResponseHandler handler) {
        mHandler = handler;
    }

    public UserResponseRes handle(UserResponseRes res) {
        return mHandler == null || res == null ? res : mHandler.handleUserResponseRes(res);
    }
}
