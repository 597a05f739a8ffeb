package com.lorlanex.android.tiku.data.assessment.entity;

import com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean;
import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaperReport implements Serializable {
    public List<Long> allQuestionIdList;
    public long categoryId;
    public List<KnowledgeReportsBean> knowledgeRoports;
    public int questionTotal;
    public List<Long> rightQuestionIdList;
    public int rightRate;
    public int right_question_total;
    public int totalTimes;
    public List<Long> wrongQuestionIdList;
}
