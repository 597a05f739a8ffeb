/*
 * Wraps the RecommendV2DataBean entries as data over BaseRes.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class RecommendListResV2 extends BaseRes implements Serializable {
    public List<RecommendV2DataBean> data;
}
