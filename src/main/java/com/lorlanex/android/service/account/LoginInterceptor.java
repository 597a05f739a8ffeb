package com.lorlanex.android.service.account;

import android.content.Context;

import com.didi.drouter.router.IRouterInterceptor;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.lorlanex.android.tiku.utils.UserHelper;

import account.AccountNavigation;

/**
 * Route interceptor for pages that need a signed-in user. A signed-in user goes on; anyone else
 * gets the sign-in page instead, and the route is kept so that it runs again after sign-in.
 */
public class LoginInterceptor implements IRouterInterceptor {

    private static Request sPending;

    @Override
    public void handle(Request request, Result result) {
        if (UserHelper.isLogined()) {
            request.getInterceptor().onContinue();
            return;
        }
        synchronized (LoginInterceptor.class) {
            sPending = request;
        }
        AccountNavigation.startLogin(request.getContext());
        request.getInterceptor().onInterrupt();
    }

    /**
     * Runs the route that sign-in interrupted, once. Returns false when there was none.
     */
    public static boolean resumePending(Context context) {
        Request pending;
        synchronized (LoginInterceptor.class) {
            pending = sPending;
            sPending = null;
        }
        if (pending == null) {
            return false;
        }
        pending.start(context);
        return true;
    }
}
