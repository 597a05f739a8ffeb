/*
 * Stores named values in one HashMap: each put method writes to it and each getter reads from it,
 * so the names are interchangeable. A repeated key replaces its value, and an absent key reads as
 * null.
 */
package com.lorlanex.android.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * An event posted on the EventBus, carrying named parameters.
 */
public class PlatformEvent {

    private final Map<String, Object> params = new HashMap<>();

    public PlatformEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public PlatformEvent putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public PlatformEvent putExtra(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public Object getExtra(String key) {
        return params.get(key);
    }

    public Object getValue(String key) {
        return params.get(key);
    }

    @Override
    public String toString() {
        // Prints the runtime class's simple name followed by the map, for example BaseEvent{id=3}.
        return getClass().getSimpleName() + params;
    }
}
