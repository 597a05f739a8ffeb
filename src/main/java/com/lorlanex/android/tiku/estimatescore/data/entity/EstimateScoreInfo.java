package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

/** The report of an estimate paper: the score and the score of each question type. */
public class EstimateScoreInfo implements Serializable {
    public EspInfo espInfo;
    public long paperId;
    public String paperName;
    public List<QuestionTypeScore> questionTypeScoreList;
    public String score;

    /** The estimate paper's statistics. */
    public static class EspInfo implements Serializable {
        /** How many users took part. */
        public int count;
    }

    public static class QuestionTypeScore implements Serializable {
        public double score;
        public int qType;

        public int getqType() {
            return qType;
        }
    }
}
