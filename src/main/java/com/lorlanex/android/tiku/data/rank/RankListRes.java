/*
 * Wraps a list of RankingBean entries as data over BaseRes.
 */
package com.lorlanex.android.tiku.data.rank;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class RankListRes extends BaseRes implements Serializable {
    public List<RankingBean> data;
}
