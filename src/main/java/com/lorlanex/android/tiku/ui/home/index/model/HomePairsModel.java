package com.lorlanex.android.tiku.ui.home.index.model;

import androidx.core.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sections of one home page in order, each a section key with its items, and the cache model
 * that is written to disk for it (null when the page is not to be cached).
 */
public class HomePairsModel implements Serializable {
    public HomeCacheModel cacheModel;
    public List<Pair<Integer, List<?>>> pairs = new ArrayList<>();

    public HomeCacheModel getCacheModel() {
        return cacheModel;
    }

    public void setCacheModel(HomeCacheModel cacheModel) {
        this.cacheModel = cacheModel;
    }

    public void addPair(Pair<Integer, List<?>> pair) {
        pairs.add(pair);
    }
}
