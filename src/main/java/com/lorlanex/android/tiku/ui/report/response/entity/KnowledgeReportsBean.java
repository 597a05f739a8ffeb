/*
 * One knowledge point of a report: its name, the chapter names above it, its questions as items
 * and ids, and its right rate with right and total counts.
 */
package com.lorlanex.android.tiku.ui.report.response.entity;

import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import java.io.Serializable;
import java.util.List;

public class KnowledgeReportsBean implements Serializable {
    public List<ReportQuestionItem> questionItems;
    public List<Long> questionIds;
    public String knowledgeName;
    public String parentsChapterNames;
    public String chapterName;
    public String childChapterName;
    public int knowledgeRightRate;
    public int rightQuestionTotal;
    public int questionTotal;
}
