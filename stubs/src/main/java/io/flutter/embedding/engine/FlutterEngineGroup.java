/* Stand-in for Flutter's FlutterEngineGroup: makes engines (running no Dart) that start at an entry point
   and route. */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint,
                                            String initialRoute) {
        FlutterEngine engine = new FlutterEngine(context);
        engine.setInitialRoute(initialRoute);
        engine.getDartExecutor().executeDartEntrypoint(
                dartEntrypoint != null ? dartEntrypoint : DartExecutor.DartEntrypoint.createDefault());
        return engine;
    }
}
