/*
 * Server flags for whether to show the question and report buttons of evaluation paper
 * evaluationPaperId.
 */
package com.lorlanex.android.studycenter.model;

import java.io.Serializable;
import java.util.List;

public class IsShowEvaluationEntryAndResultData implements Serializable {
    public long evaluationPaperId;
    public boolean isShowAssessQuestionBtn;
    public boolean isShowAssessReportBtn;

    public boolean isShowAssessQuestionBtn() {
        return isShowAssessQuestionBtn;
    }
}
