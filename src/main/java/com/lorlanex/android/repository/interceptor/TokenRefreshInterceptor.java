/*
 * Lets each request through, and on a 401 signs in again with the stored user's id and passport.
 * It then saves the new user and repeats the request once with the new passport as its token. With
 * no stored passport, or when signing in fails, the first 401 response is returned unchanged. The
 * response of the repeat is returned whatever its code.
 */
package com.lorlanex.android.repository.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the server answers 401 (the session token expired), signs in again with the kept token
 * and sends the request once more with the new one.
 */
public class TokenRefreshInterceptor implements Interceptor {

    /**
     * Name of the query parameter that carries the token; only requests that already have it get
     * the new value.
     */
    private static final String TOKEN = "zaltenex_token";

    private final Context context;

    public TokenRefreshInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() != 401) {
            return response;
        }
        User user = UserHelper.getUser(context);
        if (user == null || TextUtils.isEmpty(user.passport)) {
            return response;
        }
        String newToken = refresh(user);
        if (newToken == null) {
            return response;
        }
        // The 401 response is closed before the chain proceeds again, so its connection is
        // released.
        response.close();
        HttpUrl url = request.url();
        // A request without this query parameter is sent again with its URL unchanged.
        if (url.queryParameter(TOKEN) != null) {
            url = url.newBuilder().setQueryParameter(TOKEN, newToken).build();
        }
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** The new token, or null when signing in again failed. */
    private synchronized String refresh(User user) {
        // synchronized makes concurrent 401s sign in one after another, not at once; each call
        // still signs in on its own.
        try {
            UserResponseRes res = AccountRepository.getInstance().getLoginRepository()
                    .loginWithToken(user.id, user.passport).blockingFirst();
            User fresh = res == null || !res.isSuccessful() ? null : res.getUser();
            if (fresh == null || TextUtils.isEmpty(fresh.passport)) {
                return null;
            }
            // The login answer's user replaces the stored one, so sec is copied over from the
            // stored user.
            fresh.sec = user.sec;
            UserHelper.saveUser(context, fresh);
            return fresh.passport;
        } catch (RuntimeException e) {
            // blockingFirst surfaces a failed request as a RuntimeException, so catching it here
            // makes the caller return the 401.
            return null;
        }
    }
}
