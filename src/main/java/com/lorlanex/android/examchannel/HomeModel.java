package com.lorlanex.android.examchannel;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam channel page as modules in display order: each pair holds the module's view type and
 * its data. A model built from the network also carries the responses to cache (data); one read
 * from the cache says so (fromCache).
 */
public class HomeModel {

    private final List<Pair<Integer, Object>> pairs = new ArrayList<>();
    private HomeModelData data;
    private boolean fromCache;

    public void addItem(Pair<Integer, Object> item) {
        pairs.add(item);
    }

    public List<Pair<Integer, Object>> getPairs() {
        return pairs;
    }

    public HomeModelData getData() {
        return data;
    }

    public void setData(HomeModelData data) {
        this.data = data;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
