package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.response.UserResponseRes;

/**
 * Sees every sign-in answer before the caller does.
 */
public interface LoginResponseHandler {
    UserResponseRes handleUserResponseRes(UserResponseRes userResponseRes);
}
