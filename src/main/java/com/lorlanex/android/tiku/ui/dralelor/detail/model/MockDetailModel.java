/*
 * Collects a mock exam's cover info and a list of sections, each a pair of an Integer key and its
 * list of entries, kept in the order addPair is called.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail.model;

import androidx.core.util.Pair;

import com.lorlanex.android.tiku.data.dralelor.response.MockCoverInfoRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MockDetailModel implements Serializable {
    public MockCoverInfoRes.Data mockInfo;
    public List<Pair<Integer, List<?>>> pairs = new ArrayList<>();

    public void bindCover(MockCoverInfoRes.Data cover) {
        mockInfo = cover;
    }

    public void addPair(Pair<Integer, List<?>> pair) {
        pairs.add(pair);
    }
}
