package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProUserDiagnosticTestReportRes extends BaseRes implements Serializable {
    public CSProUserDiagnosticTestReportInfo data;

    public static class CSProUserDiagnosticTestReportInfo implements Serializable {
        public List<DiagnosticTaskDetail> detailList;
        public int recommendTaskSize;
        public String rightPercent;
        public String saveMinute;
        public int taskSize;

        public int getRecommendTaskSize() {
            return recommendTaskSize;
        }

        /** rightPercent as a number; 0 when it is missing or not a number. */
        public float getRightPercentFloat() {
            try {
                return rightPercent == null ? 0f : Float.parseFloat(rightPercent);
            } catch (NumberFormatException e) {
                return 0f;
            }
        }

        public int getTaskSize() {
            return taskSize;
        }
    }

    /** One task of the chapter in the report: its name and whether its video can be skipped. */
    public static class DiagnosticTaskDetail implements Serializable {
        public String taskName;
        public boolean canSkipVideo;
    }
}
