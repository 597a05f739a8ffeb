/*
 * Response wrapper whose data is the TestPredictionInfo of the asked category.
 */
package com.lorlanex.android.tiku.ui.testprediction.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class TestPredictionRes extends BaseRes implements Serializable {
    public TestPredictionInfo data;
}
