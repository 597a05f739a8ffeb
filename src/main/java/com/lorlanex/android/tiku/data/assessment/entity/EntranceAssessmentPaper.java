package com.lorlanex.android.tiku.data.assessment.entity;

import com.lorlanex.android.tiku.question.model.Question;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaper implements Serializable {
    public long paperId;
    public List<Question> questionList;

    public long getPaperId() {
        return paperId;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }
}
