/* Stand-in for Flutter's FlutterActivity: a screen showing an engine's plain page (no Dart runs). The engine
   comes from provideFlutterEngine, the engine cache, a cached engine group, or a new engine, as the intent
   says; configureFlutterEngine lets the subclass register its channel handlers. */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.FlutterEngineGroupCache;

public class FlutterActivity extends Activity {
    static final String EXTRA_INITIAL_ROUTE = "route";
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    static final String EXTRA_CACHED_ENGINE_GROUP_ID = "cached_engine_group_id";
    static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    private FlutterEngine flutterEngine;
    private FlutterView flutterView;
    private boolean destroyEngine;

    public static class NewEngineInGroupIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String cachedEngineGroupId;
        private String initialRoute = "/";

        public NewEngineInGroupIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineGroupId) {
            this.activityClass = activityClass;
            this.cachedEngineGroupId = engineGroupId;
        }

        public NewEngineInGroupIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_INITIAL_ROUTE, initialRoute)
                    .putExtra(EXTRA_CACHED_ENGINE_GROUP_ID, cachedEngineGroupId)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        // An engine from provideFlutterEngine is never destroyed here, even when the intent asks
        // for it, whereas the SDK honours the destroy extra for such an engine.
        destroyEngine = false;
        if (flutterEngine == null) {
            String cachedEngineId = getCachedEngineId();
            String groupId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_GROUP_ID);
            if (cachedEngineId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("No cached engine with id " + cachedEngineId);
                }
            } else {
                FlutterEngineGroup group = groupId != null ? FlutterEngineGroupCache.getInstance().get(groupId)
                        : new FlutterEngineGroup(this);
                if (group == null) {
                    throw new IllegalStateException("No cached engine group with id " + groupId);
                }
                flutterEngine = group.createAndRunEngine(this, null, getInitialRoute());
            }
            destroyEngine = shouldDestroyEngineWithHost();
        }
        configureFlutterEngine(flutterEngine);
        flutterView = new FlutterView(this);
        flutterView.attachToFlutterEngine(flutterEngine);
        setContentView(flutterView);
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterView.detachFromFlutterEngine();
            if (destroyEngine) {
                flutterEngine.destroy();
            }
        }
        super.onDestroy();
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /**
     * Empty here, while the SDK's version registers the app's generated plugins when the engine
     * did not come from provideFlutterEngine.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    /**
     * Only the intent is read, while the SDK also falls back to the manifest's initial-route
     * meta-data before the default.
     */
    public String getInitialRoute() {
        String route = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route != null ? route : "/";
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
    }

    public boolean shouldDestroyEngineWithHost() {
        return getIntent().getBooleanExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, getCachedEngineId() == null);
    }
}
