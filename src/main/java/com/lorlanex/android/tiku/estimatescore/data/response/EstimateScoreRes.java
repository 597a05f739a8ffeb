/*
 * Server reply carrying one estimate paper's score report as an EstimateScoreInfo in data.
 */
package com.lorlanex.android.tiku.estimatescore.data.response;

import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateScoreInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EstimateScoreRes extends BaseRes implements Serializable {
    public EstimateScoreInfo data;
}
