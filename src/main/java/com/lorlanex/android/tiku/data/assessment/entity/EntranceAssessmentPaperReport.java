/*
 * Serializable report on one answered paper. It holds the question ids split into all, right and
 * wrong, the question counts, a rate, the times and per-knowledge-point reports, all as public
 * fields with no logic.
 */
package com.lorlanex.android.tiku.data.assessment.entity;

import com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntranceAssessmentPaperReport implements Serializable {
    public ArrayList<Long> allQuestionIdList;
    public int categoryId;
    public long paperId;
    public long userAnswerId;
    public List<KnowledgeReportsBean> knowledgeRoports;
    public int questionTotal;
    public ArrayList<Long> rightQuestionIdList;
    public int rightRate;
    public int right_question_total;
    public int totalTimes;
    public ArrayList<Long> wrongQuestionIdList;
}
