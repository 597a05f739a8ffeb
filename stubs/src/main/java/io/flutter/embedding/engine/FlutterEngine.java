/* Stand-in for Flutter's FlutterEngine: runs no Dart; holds the DartExecutor (the messenger its channels
   use) and the initial route of the plain page it shows. */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private String initialRoute = "/";
    private boolean destroyed;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute == null ? "/" : initialRoute;
    }

    public void destroy() {
        destroyed = true;
    }
}
