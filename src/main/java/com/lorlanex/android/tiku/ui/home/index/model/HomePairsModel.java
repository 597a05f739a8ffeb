package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class HomePairsModel implements Serializable {
    public String cacheModel;
    public List<Object> pairs;

    public String getCacheModel() {
        return cacheModel;
    }
}
