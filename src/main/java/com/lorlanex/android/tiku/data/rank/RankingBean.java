package com.lorlanex.android.tiku.data.rank;

import java.io.Serializable;
import java.util.List;

public class RankingBean implements Serializable {
    public int continuousCount;
    public String headImg;
    public boolean isSupportFullScreen;
    public String name;
    public String titleText;
    public String todayRank;

    public int getContinuousCount() {
        return continuousCount;
    }

    public boolean isSupportFullScreen() {
        return isSupportFullScreen;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTodayRank() {
        return todayRank;
    }
}
