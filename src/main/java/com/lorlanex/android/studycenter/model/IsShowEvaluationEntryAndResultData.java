package com.lorlanex.android.studycenter.model;

import java.io.Serializable;
import java.util.List;

public class IsShowEvaluationEntryAndResultData implements Serializable {
    public boolean isShowAssessQuestionBtn;

    public boolean isShowAssessQuestionBtn() {
        return isShowAssessQuestionBtn;
    }
}
