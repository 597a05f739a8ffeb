package com.lorlanex.android.tiku.data.assessment.entity;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaperReport implements Serializable {
    public List<Object> allQuestionIdList;
    public long categoryId;
    public List<Object> knowledgeRoports;
    public int questionTotal;
    public List<Object> rightQuestionIdList;
    public int rightRate;
    public int right_question_total;
    public int totalTimes;
    public List<Object> wrongQuestionIdList;
}
