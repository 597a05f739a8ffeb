/*
 * Wraps each AccountApi sign-in call so that its answer passes through LoginService.handle before
 * any subscriber sees it. sendSmsCode is the one call that returns the server's answer untouched.
 * The api and the handler wrapper are given at construction and shared by every call. Each method
 * only builds an Observable, so no request is sent until it is subscribed.
 */
package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.response.UserResponseRes;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The ways to sign in; every answer passes the LoginService handler.
 */
public class LoginRepository {

    private final AccountApi mApi;
    private final LoginService mLoginService;

    public LoginRepository(AccountApi api, LoginService loginService) {
        mApi = api;
        mLoginService = loginService;
    }

    public Observable<UserResponseRes> loginWithPassword(String name, String password) {
        return mApi.loginWithPassword(name, password).map(mLoginService::handle);
    }

    public Observable<UserResponseRes> loginWithSmsCode(String mobile, String code) {
        return mApi.loginWithSmsCode(mobile, code).map(mLoginService::handle);
    }

    public Observable<UserResponseRes> sendSmsCode(String mobile) {
        return mApi.sendSmsCode(mobile);
    }

    public Observable<UserResponseRes> loginWithToken(long uid, String token) {
        return mApi.loginWithToken(uid, token).map(mLoginService::handle);
    }

    public Observable<UserResponseRes> loginWithThirdParty(int type, String source, String token, Map<String, String> params) {
        return mApi.loginWithThirdParty(type, source, token, params).map(mLoginService::handle);
    }
}
