package com.lorlanex.android.tiku.dataconverter.report;

import androidx.core.util.Pair;

import com.lorlanex.android.tiku.model.view.ReportQuestionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a report screen shows of an answered exercise or paper: the answer-card items grouped by
 * question group, the item of each question id, the counts, the wrong ids and the score. A
 * subclass fills these from its own answer data.
 */
public abstract class BaseReportConverter {

    protected int answeredCount;
    protected int correctCount;
    protected int wrongCount;
    protected int totalQuestionCount;
    protected double totalScore;
    /** The ids of all questions joined by commas; "" for none. */
    protected String questionIds = "";
    protected List<Pair<String, List<ReportQuestionItem>>> groups = new ArrayList<>();
    protected List<ReportQuestionItem> items = new ArrayList<>();
    protected Map<Long, ReportQuestionItem> itemMap = new HashMap<>();
    protected List<Long> wrongIds = new ArrayList<>();
    protected List<Long> answeredIds = new ArrayList<>();

    /** The counts drawn in a report's statistics block. */
    public static class ReportArc {
        public final int total;
        public final int doneCount;
        public final int correct;
        public final int wrong;

        public ReportArc(int total, int doneCount, int correct, int wrong) {
            this.total = total;
            this.doneCount = doneCount;
            this.correct = correct;
            this.wrong = wrong;
        }
    }

    public ReportArc getReportArc() {
        return new ReportArc(totalQuestionCount, answeredIds.size(), correctCount, wrongCount);
    }

    /** The ids of the questions answered, which the chapter's all-done check counts as finished. */
    public List<Long> getKnowledgeIds() {
        return answeredIds;
    }

    /**
     * The ids a report's 错题解析 hands to the solution page (type 2, only these shown): the wrongly
     * answered questions, joined by commas; "" for none.
     */
    public String getQuestionIds() {
        StringBuilder ids = new StringBuilder();
        for (Long id : wrongIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        return ids.toString();
    }

    public int getQuestionCount() {
        return totalQuestionCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public double getTotalScore() {
        return totalScore;
    }

    /** The group title with its answer-card items, one pair a group, in paper order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Pair<String, List<?>>> getPairs() {
        return (List) groups;
    }

    public List<ReportQuestionItem> getQuestionItems() {
        return items;
    }

    /** The answer card's items, in card order. */
    public List<ReportQuestionItem> getGridItems() {
        return items;
    }

    public Map<Long, ReportQuestionItem> getQuestionItemMap() {
        return itemMap;
    }

    public List<Long> getWrongIds() {
        return wrongIds;
    }

    /** The questions offered for the wrong-answer analysis: the wrongly answered ones. */
    public List<Long> getSelectedIds() {
        return wrongIds;
    }
}
