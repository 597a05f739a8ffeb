/* Stand-in for Flutter's FlutterEngineGroupCache: engine groups kept by id. */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * This cache has no contains, remove or clear, unlike Flutter's.
 */
public class FlutterEngineGroupCache {
    private static final FlutterEngineGroupCache INSTANCE = new FlutterEngineGroupCache();
    private final Map<String, FlutterEngineGroup> groups = new HashMap<>();

    public static FlutterEngineGroupCache getInstance() {
        return INSTANCE;
    }

    public synchronized FlutterEngineGroup get(String id) {
        return groups.get(id);
    }

    public synchronized void put(String id, FlutterEngineGroup group) {
        if (group == null) {
            groups.remove(id);
        } else {
            groups.put(id, group);
        }
    }
}
