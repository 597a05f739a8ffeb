/*
 * Gathers a ranking list and the user's own entry, with a Throwable kept alongside them.
 */
package com.lorlanex.android.tiku.data.rank;

import java.io.Serializable;
import java.util.List;

public class RankingModel implements Serializable {
    public Throwable exception;
    public List<RankingBean> rankingBeanList;
    public RankingBean userRank;
}
