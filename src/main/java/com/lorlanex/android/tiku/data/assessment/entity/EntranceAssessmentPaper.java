package com.lorlanex.android.tiku.data.assessment.entity;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaper implements Serializable {
    public long paperId;
    public List<Object> questionList;

    public long getPaperId() {
        return paperId;
    }

    public List<Object> getQuestionList() {
        return questionList;
    }
}
