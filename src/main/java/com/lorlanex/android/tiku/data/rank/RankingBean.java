package com.lorlanex.android.tiku.data.rank;

import java.io.Serializable;
import java.util.List;

public class RankingBean implements Serializable {
    public int continuousCount;
    public String headImg;
    public boolean isSupportFullScreen;
    public String name;
    public String titleText;
    public int todayRank;
    /** The ranking this entry belongs to (1 weekly, 5 brush questions, 6 PK); 0 when the server leaves it out. */
    public int type;
    /** Place in the ranking, from 1. */
    public int rank;
    public int answerNum;
    /** Accuracy in percent, as the server formats it. */
    public String rightRate;

    /** The brush-question (5) and PK (6) rankings have a full-screen header picture. */
    public static boolean isSupportFullScreen(int type) {
        return type == 5 || type == 6;
    }

    public static String getTitleText(int type) {
        switch (type) {
            case 1:
                return "周排行榜";
            case 5:
                return "刷题排行榜";
            case 6:
                return "PK排行榜";
            default:
                return "排行榜";
        }
    }

    public int getContinuousCount() {
        return continuousCount;
    }

    public boolean isSupportFullScreen() {
        return isSupportFullScreen;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTodayRank() {
        return todayRank;
    }
}
