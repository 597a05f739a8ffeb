/*
 * Serializable holder of one assessment paper: its id and its question list. The list is null
 * until it is set, and the getters return the fields as they are.
 */
package com.lorlanex.android.tiku.data.assessment.entity;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaper implements Serializable {
    public long paperId;
    public List<com.lorlanex.android.tiku.question.model.Question> questionList;

    public long getPaperId() {
        return paperId;
    }

    public List<com.lorlanex.android.tiku.question.model.Question> getQuestionList() {
        return questionList;
    }
}
