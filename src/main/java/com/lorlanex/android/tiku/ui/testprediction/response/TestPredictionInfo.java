package com.lorlanex.android.tiku.ui.testprediction.response;

import java.io.Serializable;
import java.util.List;

public class TestPredictionInfo implements Serializable {
    public long goodsGroupId;
    public String handleToBuy;
    public String paperMap;
}
