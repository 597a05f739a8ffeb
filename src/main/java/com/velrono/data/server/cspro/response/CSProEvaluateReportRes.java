package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProEvaluateReportRes extends BaseRes implements Serializable {

    /** The result; null when the user has none. */
    public Data data;

    /** An admission assessment's result: its subject and the questions answered right. */
    public static class Data implements Serializable {
        public long userAnswerId;
        public String categoryName;
        public int rightCount;
        public int totalCount;
        public int score;
    }
}
