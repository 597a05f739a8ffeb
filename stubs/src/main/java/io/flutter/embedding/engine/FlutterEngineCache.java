/* Stand-in for Flutter's FlutterEngineCache: engines kept by id. */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing can be put in this stub, so every id gives null, unlike Flutter's cache, which
     * returns engines stored with put.
     */
    public synchronized FlutterEngine get(String id) {
        return engines.get(id);
    }
}
