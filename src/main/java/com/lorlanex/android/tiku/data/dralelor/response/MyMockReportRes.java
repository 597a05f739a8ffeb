package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyMockReportRes extends BaseRes implements Serializable {
    public Data data;

    /** The user's result in one mock exam subject. */
    public static class Data implements Serializable {
        public String categoryName;
        public double score;
        public double totalScore;
        /** The highest score of all candidates. */
        public double topScore;
        /** Percent of answers right, 0-100. */
        public int accuracy;
        /** Percent of candidates scoring lower, 0-100. */
        public int defeated;
        public int rankForScore;
        public int rankForTime;
        /** Seconds spent answering. */
        public long spendTime;
        /** When the paper was handed in, in milliseconds since 1970. */
        public long submitTime;
        /** The paper sat and the user's answer sheet of it, whose solutions 全部解析 opens. */
        public long paperId;
        public long userAnswerId;
        /** The questions answered wrong, whose solutions 错题解析 opens. */
        public ArrayList<Long> wrongQuestionIds;
    }
}
