package com.lorlanex.android.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * An event posted on the EventBus, carrying named parameters.
 */
public class PlatformEvent {

    private final Map<String, Object> params = new HashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public void putExtra(String key, Object value) {
        params.put(key, value);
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
        return getClass().getSimpleName() + params;
    }
}
