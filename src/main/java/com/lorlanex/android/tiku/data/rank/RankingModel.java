package com.lorlanex.android.tiku.data.rank;

import java.io.Serializable;
import java.util.List;

public class RankingModel implements Serializable {
    public String exception;
    public List<Object> rankingBeanList;
    public String userRank;
}
