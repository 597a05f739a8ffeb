/* Stand-in for DRouter's IRouterInterceptor: runs before a route opens and lets it continue or stops it. */
package com.didi.drouter.router;

public interface IRouterInterceptor {
    void handle(Request request, Result result);

    /** What Request.getInterceptor() gives: the interceptor in hand calls one of these once. */
    interface IInterceptor {
        void onContinue();

        void onInterrupt();
    }
}
