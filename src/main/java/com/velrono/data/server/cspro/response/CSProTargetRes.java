package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProTargetRes extends BaseRes implements Serializable {

    public TargetBean data;

    public static class TargetBean implements Serializable {
        public int finishTaskCount;
        public int totalTaskCount;
        public int masteryKnowledgeCount;
        public int totalKnowledgeCount;
        public int passRate;
        /** 1 for a category whose knowledge and pass rate cannot be computed. */
        public int isExcludedCategory;
        /** 1 when the make-up (remediation) report is offered. */
        public int isShowRemediationReport;
    }
}
