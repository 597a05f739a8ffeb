package com.lorlanex.android.tiku.ui.testprediction.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TestPredictionInfo implements Serializable {
    public long goodsGroupId;
    /** 2: the prediction is not open to the user. */
    public int status;
    /** The predicted papers: category id to paper ids. */
    public LinkedHashMap<Long, ArrayList<Long>> paperMap;

    /** The prediction is not open and a goods group sells it: the user is sent to buy it. */
    public boolean handleToBuy() {
        return status == 2 && goodsGroupId > 0;
    }

    /** The prediction is open to the user (any status but 2). */
    public boolean isSuccessful() {
        return status != 2;
    }
}
