/* Stand-in for DRouter's DRouter: init with the Application, then build(path) a Request to start. */
package com.didi.drouter.api;

import android.app.Application;
import android.content.Context;
import com.didi.drouter.router.Request;

public class DRouter {
    private static Context appContext;

    public static void init(Application application) {
        appContext = application;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Request build(String uri) {
        return new Request(uri);
    }
}
