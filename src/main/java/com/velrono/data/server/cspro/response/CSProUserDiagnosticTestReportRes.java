package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProUserDiagnosticTestReportRes extends BaseRes implements Serializable {

    public static class CSProUserDiagnosticTestReportInfo implements Serializable {
        public List<Object> detailList;
        public int recommendTaskSize;
        public String rightPercent;
        public String rightPercentFloat;
        public String saveMinute;
        public int taskSize;

        public int getRecommendTaskSize() {
            return recommendTaskSize;
        }

        public String getRightPercentFloat() {
            return rightPercentFloat;
        }

        public int getTaskSize() {
            return taskSize;
        }
    }
}
