package com.lorlanex.android.examchannel;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A home tab's modules in display order: each pair holds the module's view type and its data. A
 * set built from the network also carries the responses to cache (modelCache); one read from the
 * cache says so (fromCache).
 */
public class HomeModelSet {

    private final List<Pair<Integer, Object>> models = new ArrayList<>();
    private HomeModelCache modelCache;
    private boolean fromCache;

    public void addModel(Pair<Integer, Object> model) {
        models.add(model);
    }

    public List<Pair<Integer, Object>> getModels() {
        return models;
    }

    public HomeModelCache getModelCache() {
        return modelCache;
    }

    public void setModelCache(HomeModelCache modelCache) {
        this.modelCache = modelCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
