package com.lorlanex.android.tiku.ui.dralelor.detail.model;

import java.io.Serializable;
import java.util.List;

public class MockDetailModel implements Serializable {
    public String mockInfo;
    public List<Object> pairs;
}
