package com.lorlanex.android.tiku.ui.model;

import androidx.core.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page's sections in order, each a section key with its items. */
public class BaseModel implements Serializable {
    public List<Pair<Integer, List<?>>> pairs = new ArrayList<>();

    public void addPair(Pair<Integer, List<?>> pair) {
        pairs.add(pair);
    }
}
