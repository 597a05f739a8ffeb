package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class AnswerTrendDetail implements Serializable {
    /** One point per day, oldest first. */
    public java.util.List<TrendPoint> trendList;

    /** A day's accuracy (0 to 1) and number of questions answered. */
    public static class TrendPoint implements Serializable {
        public String date;
        public float accuracy;
        public int answerNum;
    }
}
