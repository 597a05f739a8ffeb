/*
 * Turns a question list and the user's results into answer-card items and the tallies kept by
 * BaseReportConverter. Each constructor first reduces its answer source to a map from question id
 * to result. It then hands the list, the map and a group title to build. Build walks the questions
 * once and fills the inherited items, itemMap and groups, the answered, right and wrong counts,
 * and the comma-joined id string. The getters only read back what the constructor built or was
 * given; nothing is rebuilt after construction.
 */
package com.lorlanex.android.tiku.dataconverter.report;

import androidx.core.util.Pair;

import com.lorlanex.android.tiku.model.HomeworkAnswerDetail;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.question.model.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The report of a question list answered outside a paper (a homework, a brush challenge, an
 * entrance assessment): one answer-card item per question, in list order, marked from the user's
 * answer to it (2 right, 0 wrong, -1 not answered).
 */
public class ReportConverter extends BaseReportConverter {

    /**
     * One answer source is kept per object: the homework constructor sets homework and
     * homeworkAnswer and leaves paperUserAnswer null, and the question-list constructor does the
     * reverse.
     */
    private final Homework homework;
    private final HomeworkAnswer homeworkAnswer;
    private final PaperUserAnswer paperUserAnswer;

    /** A homework with the answers given to it; the card's one group is named title. */
    public ReportConverter(HomeworkAnswer homeworkAnswer, Homework homework, String title) {
        this.homework = homework;
        this.homeworkAnswer = homeworkAnswer;
        this.paperUserAnswer = null;
        // Maps question id to result; a null answer or detail list leaves the map empty, so every
        // question reads as not answered.
        Map<Long, Integer> results = new HashMap<>();
        if (homeworkAnswer != null && homeworkAnswer.homeworkAnswerDetail != null) {
            for (HomeworkAnswerDetail detail : homeworkAnswer.homeworkAnswerDetail) {
                // A question id listed twice keeps the last detail's result, since HashMap.put
                // replaces the earlier one.
                results.put(detail.question_id, detail.is_right);
            }
        }
        // A null homework gives a null list, which build turns into one empty group named title.
        build(homework != null ? homework.questionList : null, results, title);
    }

    /** Questions with the user's answers to them, as a paper's answers are kept. */
    public ReportConverter(List<Question> questions, PaperUserAnswer paperUserAnswer) {
        this.homework = null;
        this.homeworkAnswer = null;
        this.paperUserAnswer = paperUserAnswer;
        Map<Long, Integer> results = new HashMap<>();
        // Details are looked up by the question id written as a string; a question with no entry
        // stays out of the map and later reads -1.
        if (questions != null && paperUserAnswer != null && paperUserAnswer.userAnswerDetailList != null) {
            for (Question question : questions) {
                PaperAnswerDetail detail = question == null ? null
                        : paperUserAnswer.userAnswerDetailList.get(String.valueOf(question.getId()));
                if (detail != null) {
                    results.put(question.getId(), detail.is_right);
                }
            }
        }
        // Paper answers carry no group name, so the one group gets the empty title.
        build(questions, results, "");
    }

    /**
     * Runs once, from a constructor: positions and counts come from items.size(), so a second call
     * would continue the numbering and add a second group.
     */
    private void build(List<Question> questions, Map<Long, Integer> results, String title) {
        StringBuilder ids = new StringBuilder();
        List<ReportQuestionItem> group = new ArrayList<>();
        if (questions != null) {
            for (Question question : questions) {
                if (question == null) {
                    continue;
                }
                ReportQuestionItem item = new ReportQuestionItem();
                item.questionId = question.getId();
                item.qType = question.getQtype();
                item.groupName = title;
                // childIndex is zero-based and the card text one-based, both counted from the
                // items kept so far, so skipped nulls leave no gaps: with questions A, null, B,
                // item B gets childIndex 1 and text "2".
                item.childIndex = items.size();
                item.answerCardItemText = String.valueOf(items.size() + 1);
                Integer result = results.get(question.getId());
                // No result means not answered (-1). Any other value counts as answered, but only
                // 2 and 0 count toward right and wrong, so a 1 is answered and neither.
                item.isCorrect = result == null ? -1 : result;
                if (item.isCorrect != -1) {
                    answeredCount++;
                    answeredIds.add(item.questionId);
                }
                if (item.isCorrect == 2) {
                    correctCount++;
                } else if (item.isCorrect == 0) {
                    wrongCount++;
                    wrongIds.add(item.questionId);
                }
                items.add(item);
                group.add(item);
                // When a question id appears twice, both items stay in the list while itemMap
                // points to the later one.
                itemMap.put(item.questionId, item);
                // Joins with commas and no trailing one: ids 7, 8, 9 give "7,8,9".
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(item.questionId);
            }
        }
        // The total is the number of non-null questions, not the size of the list passed in.
        totalQuestionCount = items.size();
        questionIds = ids.toString();
        groups.add(new Pair<>(title, group));
    }

    /**
     * Returns the live list, so changes made through it show in the report.
     */
    public List<ReportQuestionItem> getReportQuestionItems() {
        return items;
    }

    /**
     * Returns a new list holding the same item objects: reordering it leaves items alone, but
     * editing an item changes it in both.
     */
    public List<ReportQuestionItem> buildGridItems() {
        return new ArrayList<>(items);
    }

    public Homework getHomeworkInfo() {
        return homework;
    }

    public HomeworkAnswer getHomeworkAnswer() {
        return homeworkAnswer;
    }

    public PaperUserAnswer buildPaperUserAnswer() {
        return paperUserAnswer;
    }
}
